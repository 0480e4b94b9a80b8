/*
 * Lists the visitor's old cards and opens one on tap. onCreate must run first: it applies the
 * locale and fills language, prefHelper, appFunc and swipeRefreshLayout, which every later method
 * reads. Each resume re-arms pull-to-refresh and queues a RefreshRunnable, and a pull calls
 * loadVisitors, which swaps in a fresh HacOldAdapter whose listener is this activity. A tapped
 * row's id reaches onValue, which fetches that card with the saved language. Both requests route a
 * 401 through the escape methods, which clear the session and hand a loading dialog to
 * OpenEscapeAction.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import java.util.Arrays;
import java.util.List;

import app.adapter.HacOldAdapter;
import app.context.AppUtils;
import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.callback.OpenEscapeAction;
import app.hac.callback.RefreshRunnable;
import app.hac.data.view.ViewData;
import app.locale.LocaleActivity;
import app.model.RestData;
import app.model.HacVisitorOld;
import app.network.api.RetrofitClient;
import app.network.api.RestApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The visitor's old (checked-in) cards: GET hac/listold, reloaded on each resume and on pull like
 * HacActivity's list. A row reports its card id (HacOldAdapter), which opens that card in
 * ViewHacActivity. A 401 clears the session and escapes after 1 second (OpenEscapeAction).
 * Written from its callers (UserFragment's myOldHac, RefreshRunnable, OpenEscapeAction) and its
 * neighbours (HacActivity, HacOldAdapter, HacViewCallback).
 */
public final class HacOldActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener, IntListener {
    public static final int NONE = 0;

    public SwipeRefreshLayout swipeRefreshLayout;
    public AppFunc appFunc;
    public SessionStore prefHelper;
    /**
     * Read only once, in onCreate, and sent with every viewHac request, so it keeps the value from
     * when the activity was created.
     */
    public String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated and the title string is read, so both lookups come
        // after whatever applyLocale changes.
        applyLocale(MyApplication.Companion.getInstance().language);
        language = new AppMeta(this).getLang();
        setContentView(R.layout.activity_hac_old);
        prefHelper = new SessionStore(this);
        appFunc = new AppFunc(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.menuhac_old));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_mlist);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setOnRefreshListener replaces any earlier listener, so repeated resumes still leave one
        // listener.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorGreen, R.color.colorOrange, R.color.colorRed, R.color.colorBlue);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Queued on the view's message queue, so it runs after onResume returns rather than inside
        // it.
        swipeRefreshLayout.post(new RefreshRunnable(this));
    }

    @Override
    public void onRefresh() {
        loadVisitors();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public void loadVisitors() {
        // The spinner is turned on for every load, not only for pulls, and each callback path
        // below turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        RetrofitClient.getInstance().create(RestApi.class).listOldHac().enqueue(new Callback<RestData>() {
            @Override
            public void onResponse(Call<RestData> call, Response<RestData> response) {
                swipeRefreshLayout.setRefreshing(false);
                // The empty-state image is shown for an empty list, for any status other than 200
                // or 401, and on network failure. On a 401 it is left as it was.
                View empty = findViewById(R.id.Imgno_list);
                switch (response.raw().code()) {
                    case 200:
                        // getDatas() is turned back into JSON and parsed as an array to get typed
                        // HacVisitorOld objects. A null result becomes an empty array, so the list
                        // is never null.
                        HacVisitorOld[] parsed = new Gson().fromJson(new Gson().toJson(response.body().getDatas()), HacVisitorOld[].class);
                        List<HacVisitorOld> list = Arrays.asList(parsed != null ? parsed : new HacVisitorOld[0]);
                        prefHelper.syncSession();
                        // A new adapter replaces the old one on each load. Because this activity
                        // is its listener, row clicks arrive at onValue.
                        HacOldAdapter adapter = new HacOldAdapter(list);
                        adapter.listener = HacOldActivity.this;
                        RecyclerView recyclerView = findViewById(R.id.recyclerViewData);
                        recyclerView.setLayoutManager(new LinearLayoutManager(HacOldActivity.this, RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        break;
                    case 401:
                        // No dialog is open during a list load, so the no-argument escape creates
                        // one first.
                        escape();
                        break;
                    default:
                        empty.setVisibility(View.VISIBLE);
                        appFunc.showCommonDialog(getString(R.string.app_failed_server2), Severity.WARNING, null, null);
                }
            }

            @Override
            public void onFailure(Call<RestData> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                findViewById(R.id.Imgno_list).setVisibility(View.VISIBLE);
            }
        });
    }

    /** A row's card id: the card opens in ViewHacActivity (puller/andro/pullviewdata/{id}/{lang}). */
    @Override
    public void onValue(int id) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this, true, 1, getString(R.string.app_loading), false, null);
        RetrofitClient.getInstance().create(RestApi.class).viewHac(id, language).enqueue(new Callback<RestData>() {
            @Override
            public void onResponse(Call<RestData> call, Response<RestData> response) {
                // On a 401 the still-open loader is passed on to OpenEscapeAction instead of being
                // dismissed here.
                if (response.raw().code() == 401) {
                    escape(loadingDialog);
                    return;
                }
                loadingDialog.dismiss();
                // Only a 200 with a body opens the card. Any other status, including a 200 with no
                // body, shows the server-failure message.
                if (response.raw().code() == 200 && response.body() != null) {
                    // The whole body is serialised again and parsed as ViewData, and only its
                    // getDatas() goes into the intent under "data".
                    ViewData viewData = new Gson().fromJson(new Gson().toJson(response.body()), ViewData.class);
                    Intent intent = new Intent(HacOldActivity.this, ViewHacActivity.class);
                    intent.putExtra("data", viewData.getDatas());
                    startActivity(intent);
                } else {
                    appFunc.showCommonDialog(getString(R.string.app_failed_server2), Severity.WARNING, null, null);
                }
            }

            @Override
            public void onFailure(Call<RestData> call, Throwable t) {
                loadingDialog.dismiss();
                // Network failures use app_failed_server, while bad statuses use
                // app_failed_server2.
                appFunc.showCommonDialog(getString(R.string.app_failed_server), Severity.WARNING, null, null);
            }
        });
    }

    /**
     * For callers with no dialog showing: it opens a working dialog so the delayed escape has one
     * to take over.
     */
    private void escape() {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this, true, null, getString(R.string.app_working), false, null);
        escape(loadingDialog);
    }

    // The session is cleared at once; the escape screen opens 1 second later.
    private void escape(LoadingDialog loadingDialog) {
        // The session is cleared before the delay, so it is already gone even if the user leaves
        // during that second.
        prefHelper.clearSession();
        AppUtils.Companion.makedelaySecond(1, new OpenEscapeAction(this, loadingDialog));
    }
}
