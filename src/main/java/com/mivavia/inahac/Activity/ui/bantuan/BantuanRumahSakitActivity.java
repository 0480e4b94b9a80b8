/*
 * Shows a swipe-to-refresh list of hospitals and opens the tapped entry's page in WebViewActivity.
 * onCreate sets the title, wires the refresh layout to this activity and posts a HospitalFetchTask
 * for the first load. A manual pull runs onRefresh, which turns the spinner on and requests the
 * hospital list through RestClient with a HospitalResponseHandler. Taps arrive through onValue as
 * a position into hospitalList, which therefore has to hold the items shown in the list.
 */
package com.mivavia.inahac.Activity.ui.bantuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.model.SupportCommondData;
import app.network.api.HostSetting;
import app.network.api.RestClient;
import app.adapter.HospitalAdapter;
import app.support.assistance.HospitalFetchTask;
import app.support.assistance.HospitalResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class BantuanRumahSakitActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener, IntListener {

    public SessionStore presenter;
    public AppFunc appFunc;
    public HospitalAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Indexed by list position in onValue; it is nulled in onDestroy.
     */
    public List<SupportCommondData> hospitalList;
    /**
     * Lazily created map from view id to view, used only by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Turning the spinner off happens at once, while turning it on is posted to the layout's queue
     * and re-checks the field when it runs; with no layout both do nothing.
     */
    public final void showRefresh(boolean refresh) {
        if (!refresh) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(refresh);
            }
        } else if (swipeRefresh != null) {
            ViewGroup viewGroup = swipeRefresh;
            if (viewGroup != null)
                viewGroup.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (swipeRefresh != null)
                            swipeRefresh.setRefreshing(refresh);
                    }
                });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_bantuan_rumah_sakit);

        new AppMeta(this);
        this.presenter = new SessionStore(this);
        this.appFunc = new AppFunc(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.txt_bantuan_header_rs));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (swipeRefresh == null) {
            swipeRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipe_refresh_rs_list);
        }

        swipeRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipe_refresh_rs_list);

        SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setColorSchemeResources(
                    R.color.colorGreen,
                    R.color.colorOrange,
                    R.color.colorRed,
                    R.color.colorBlue);

        SwipeRefreshLayout swipeRefreshLayout2 = swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setOnRefreshListener(this);
        }

        SwipeRefreshLayout swipeRefreshLayout3 = swipeRefresh;
        if (swipeRefreshLayout3 != null) {
            // post delays the first fetch until after onCreate returns, because the task runs
            // later from the UI thread's queue.
            swipeRefreshLayout3.post(new HospitalFetchTask(this));
        }

    }

    @Override
    public void onRefresh() {
        boolean flag = true;
        showRefresh(flag);
        RestClient restClient = RestClient.EMPTY;
        RestClient.getRest("support/placelistrumahsakit/",
                new HospitalResponseHandler(this));
    }

    @Override
    public void onValue(int index) {
        Intent newIntent = new Intent(this, WebViewActivity.class);
        SupportCommondData model = hospitalList != null ? this.hospitalList.get(index) : null;
        Objects.requireNonNull(model);
        String name = model.getNama();
        String url = model.getUrl();
        newIntent.putExtra("urldata", new AppUrlData(name, HostSetting.resolve(url), null));
        this.startActivity(newIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the screen's references once it is destroyed; onValue needs hospitalList, so it
        // is not usable after this.
        presenter = null;
        appFunc = null;
        adapter = null;
        hospitalList = null;
        recyclerView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the key, so the default handling is skipped.
        boolean flag = KeyEvent.KEYCODE_BACK == keyCode;
        if (flag) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Looks views up by id once and caches them; a null lookup is stored but reads back as a miss,
     * so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view;
        view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
