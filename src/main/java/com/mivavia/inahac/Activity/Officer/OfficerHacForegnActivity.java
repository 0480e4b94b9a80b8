/*
 * Shows an officer's list of foreign records from the "inspect/listhacforegn/" endpoint in a
 * swipe-to-refresh RecyclerView, and opens a record's detail when a non-zero value arrives through
 * onValue. onCreate builds the session helpers and posts a RefreshRunnable. loadList resets the
 * paging counters and calls the server; its callback fills hacForegnList, rebuilds the adapter and
 * scroll listener, then posts a ReloadRunnable after 700 ms. A 401 reply, or a 0 passed to
 * onValue, leads into handleSessionState, which either relaunches EscapeActivity with the stored
 * email and password or falls back to redirectToLogin. Views are looked up through findViewCached,
 * which keeps each lookup in viewCache.
 */
package com.mivavia.inahac.Activity.Officer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.Model.Object.OfficerInten;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.dialog.SessionStore;
import app.util.AppUtils;
import app.locale.LocaleActivity;
import app.model.RestDataList;
import app.hac.data.country.ForeignData;
import app.network.api.RestClient;
import app.adapter.OfficerForeignHacAdapter;
import app.officer.callbacks.ForeignScrollListener;
import app.officer.callbacks.RefreshRunnable;
import app.officer.callbacks.ReloadRunnable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OfficerHacForegnActivity extends LocaleActivity implements IntListener, SwipeRefreshLayout.OnRefreshListener {

    public boolean autoLoad = true;
    public static final int INITIAL_STATUS = 0;
    public AppMeta sessionManager;
    public OfficerForeignHacAdapter adapter;
    private ForeignScrollListener scrollListener;

    /**
     * Paging counters filled by the loadList callback: totalCount comes from the reply's total and
     * pageLimit from its limit, while loadedCount starts at 0 and grows by limit. So total 45 and
     * limit 20 leave loadedCount at 20 after the first page.
     */
    public int loadedCount, totalCount, pageLimit;

    /**
     * Rebuilt from scratch on each successful load whose datas is non-null, and set to null in
     * onDestroy.
     */
    public List<ForeignData> hacForegnList;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public SessionStore loadingHelper;
    public AppFunc appFunc;

    /**
     * Holds the value of AppMeta.getLang() read in onCreate, and is appended as the last path
     * segment of the detail URL built in onValue.
     */
    public String sessionToken;

    /**
     * Implemented as a Kotlin Function0 so it can be handed to makedelaySecond; it keeps the
     * dialog shown by redirectToLogin so the delayed step can close it before leaving.
     */
    private static final class RedirectToEscapeTask extends Lambda<Unit> implements Function0<Unit> {
        private final LoadingDialog dialog;
        private final OfficerHacForegnActivity activity;

        RedirectToEscapeTask(LoadingDialog dialog, OfficerHacForegnActivity activity) {
            super(0);
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public Unit invoke() {
            this.dialog.dismiss();
            Intent intent = new Intent(this.activity, EscapeActivity.class);
            // Sends a 0, 0, null payload, unlike the 2, 0, credentials payload built by
            // handleSessionState.
            intent.putExtra("taskdata",
                    new EscapeIntenData(Integer.valueOf(0), Integer.valueOf(0), null));
            activity.startActivity(intent);
            return Unit.INSTANCE;
        }

    }

    public OfficerHacForegnActivity() {
    }

    /**
     * Shows a LoadingDialog with the working message and clears the stored session at once. It
     * then runs RedirectToEscapeTask through makedelaySecond with 1, which closes the dialog and
     * starts EscapeActivity; this activity itself is not finished here.
     */
    public final void redirectToLogin() {
        final LoadingDialog dialog = new LoadingDialog();
        dialog.show(this, true, null, this.getResources().getString(R.string.app_working), false, null);
        SessionStore helper = this.loadingHelper;
        // loadingHelper is null after onDestroy, so the clear is skipped then.
        if (helper != null) {
            helper.clearSession();
        }

        app.context.AppUtils.Companion.makedelaySecond(1, new RedirectToEscapeTask(dialog, this));
    }

    /**
     * Zeroing the counters first means loadedCount reflects only the newest first page, not a sum
     * across refreshes. setRefreshing(true) shows the spinner, and loadList itself never turns it
     * off.
     */
    public final void loadList() {
        this.totalCount = 0;
        this.loadedCount = 0;
        this.setRefreshing(true);
        RestClient.getRestVendor("inspect/listhacforegn/", new Function2<Integer, RestDataList, Unit>() {
            @Override
            public Unit invoke(Integer statusCode, RestDataList model) {
                int status = statusCode.intValue();

                // There are three outcomes: 200 fills the list, 401 shows the session-failed panel
                // through handleSessionState(false), and any other status shows the empty image
                // plus a warning. Whatever the outcome, a ReloadRunnable is then posted to run 700
                // ms later.
                if (status != 200) {
                    if (status != 401) {
                        ImageView emptyView = (ImageView) OfficerHacForegnActivity.this.findViewCached(R.id.Imgno_list);
                        emptyView.setVisibility(View.VISIBLE);
                        AppFunc func = OfficerHacForegnActivity.this.appFunc;
                        if (func != null) {
                            AppFunc.userMsgDefaults(func, OfficerHacForegnActivity.this.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                        }
                    } else {
                        OfficerHacForegnActivity.this.handleSessionState(false);
                    }
                } else {
                    if (model != null) {
                        Number total = model.getTotal();
                        if (total != null) {
                            int totalValue = total.intValue();
                            OfficerHacForegnActivity.this.totalCount = totalValue;
                        }
                    }

                    if (model != null) {
                        Number limit = model.getLimit();
                        if (limit != null) {
                            int limitValue = limit.intValue();
                            OfficerHacForegnActivity activity = OfficerHacForegnActivity.this;
                            activity.pageLimit = limitValue;
                            // Adds rather than assigns; because loadList zeroed loadedCount, one
                            // page with limit 20 leaves 20 here.
                            activity.loadedCount = activity.loadedCount + limitValue;
                        }
                    }

                    SessionStore helper = OfficerHacForegnActivity.this.loadingHelper;
                    if (helper != null) {
                        helper.touchStamp();
                    }
                    ImageView shownView = (ImageView) OfficerHacForegnActivity.this.findViewCached(R.id.Imgno_list);
                    // Hidden before the data is checked; the empty branch below shows it again
                    // when the array comes back empty.
                    shownView.setVisibility(View.GONE);

                    if (model != null) {
                        Object datas = model.getDatas();
                        if (datas != null) {
                            // datas is converted through Gson into a ForeignData array, then
                            // copied into a mutable list; the last argument is a message string
                            // passed to convertNonNull.
                            OfficerHacForegnActivity.this.hacForegnList = ArraysKt.toMutableList((ForeignData[]) AppUtils.convertNonNull(datas, new Gson(),
                                    ForeignData[].class, "Gson().fromJson(Gson().t\u2026y<HacForegn>::class.java)"));
                            OfficerHacForegnActivity activity = OfficerHacForegnActivity.this;
                            Collection items = activity.hacForegnList;
                            Intrinsics.checkNotNull(items);
                            if (!items.isEmpty()) {
                                // A new layout manager, adapter and scroll listener are built on
                                // every load, so a refresh replaces the whole list rather than
                                // appending to it.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                                activity.recyclerView = (RecyclerView) activity.findViewCached(R.id.recyclerViewhacforegn);
                                List<ForeignData> list = activity.hacForegnList;
                                if (list != null) {
                                    activity.adapter = new OfficerForeignHacAdapter(list);
                                    RecyclerView listView = activity.recyclerView;
                                    Intrinsics.checkNotNull(listView);
                                    listView.setLayoutManager(layoutManager);
                                    listView = activity.recyclerView;
                                    Intrinsics.checkNotNull(listView);
                                    listView.setAdapter(activity.adapter);
                                    OfficerForeignHacAdapter listAdapter = activity.adapter;
                                    if (listAdapter != null) {
                                        // The adapter gets this activity as its presenter.
                                        listAdapter.presenter = activity;
                                    }

                                    RecyclerView scrollView = activity.recyclerView;
                                    if (scrollView != null) {
                                        // The old listener is removed before the new one is added,
                                        // because each load creates one and RecyclerView would
                                        // otherwise keep calling the earlier listeners as well.
                                        if (activity.scrollListener != null) {
                                            scrollView.removeOnScrollListener(activity.scrollListener);
                                        }
                                        activity.scrollListener = new ForeignScrollListener(activity, layoutManager);
                                        scrollView.addOnScrollListener(activity.scrollListener);
                                    }
                                }
                            } else {
                                // Detaching the adapter clears rows left over from an earlier
                                // non-empty load.
                                if (activity.recyclerView != null) activity.recyclerView.setAdapter(null);
                                ImageView emptyView = (ImageView) activity.findViewCached(R.id.Imgno_list);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                (new Handler()).postDelayed(new ReloadRunnable(OfficerHacForegnActivity.this), 700L);
                return Unit.INSTANCE;
            }
        });
    }


    /**
     * Turning the spinner off is applied at once, while turning it on is posted to the layout's
     * message queue. Both are skipped while swipeRefresh is null, which it is after onDestroy.
     */
    public final void setRefreshing(final boolean refreshing) {
        if (!refreshing) {
            SwipeRefreshLayout refreshLayout = this.swipeRefresh;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(refreshing);
            }
        } else {
            View view = this.swipeRefresh;
            if (view != null) {
                Runnable refreshTask = new Runnable() {
                    @Override
                    public final void run() {
                        SwipeRefreshLayout refreshLayout = OfficerHacForegnActivity.this.swipeRefresh;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(refreshing);
                        }

                    }
                };
                view.post(refreshTask);
            }
        }

    }

    // With stored credentials EscapeActivity logs in again, otherwise the login flow is started.
    public final void handleSessionState(final boolean isSessionChecked) {
        // The email check runs once, when the method is called. In the isSessionChecked false
        // path, a button click reuses that answer but reads the password again at click time.
        final Ref.BooleanRef ref_email = new Ref.BooleanRef();
        ref_email.element = false;

        // Set only when the relaunch intent is started, so the fallback below runs redirectToLogin
        // whenever no password is stored.
        final Ref.BooleanRef tempip = new Ref.BooleanRef();
        tempip.element = false;

        SessionStore store = loadingHelper;

        if (store != null && store.getEmail() != null) {
            ref_email.element = true;
        }

        if (isSessionChecked) {
            if (ref_email.element) {
                SessionStore store_ref = loadingHelper;
                if (store_ref != null) {
                    String token_curr = store_ref.getPass();

                    if ((token_curr != null)) {
                        tempip.element = true;

                        Map<String, String> dt_request = new HashMap<>();
                        // The payload is the Gson JSON of a map with the keys "email" and "pass",
                        // e.g. {"email":E,"pass":P} for a stored email E and password P.
                        dt_request.put("email", (((loadingHelper != null) ? loadingHelper.getEmail() : null)));
                        dt_request.put("pass", token_curr);

                        Intent intent = new Intent(OfficerHacForegnActivity.this, EscapeActivity.class);

                        intent.putExtra(
                                "taskdata",
                                new EscapeIntenData(2, 0, (new Gson()).toJson(dt_request))
                        );
                        startActivity(intent);
                        // finishAffinity closes this activity along with those below it in the
                        // task that share its affinity, so the list is not left behind the
                        // relaunched flow.
                        finishAffinity();
                    }
                }

                if (!tempip.element) {
                    redirectToLogin();
                }
            } else {
                redirectToLogin();
            }
        } else {
            // With isSessionChecked false nothing is launched yet: the empty image is hidden, the
            // session-failed panel is shown, and the sessdologin button runs the same decision
            // when tapped.
            ImageView emptyView = (ImageView) this.findViewCached(R.id.Imgno_list);
            emptyView.setVisibility(View.GONE);
            View sessionFailedView = this.findViewCached(R.id.lyt_sessfailed_loginin);
            sessionFailedView.setVisibility(View.VISIBLE);
            ((CustomNexaButton) this.findViewCached(R.id.sessdologin)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {

                    if (ref_email.element) {
                        SessionStore store_ref = loadingHelper;
                        if (store_ref != null) {
                            String token_curr = store_ref.getPass();

                            if ((token_curr != null)) {
                                tempip.element = true;

                                Map<String, String> dt_request = new HashMap<>();
                                dt_request.put("email", (((loadingHelper != null) ? loadingHelper.getEmail() : null)));
                                dt_request.put("pass", token_curr);

                                Intent intent = new Intent(OfficerHacForegnActivity.this, EscapeActivity.class);

                                intent.putExtra(
                                        "taskdata",
                                        new EscapeIntenData(2, 0, (new Gson()).toJson(dt_request))
                                );
                                startActivity(intent);
                                finishAffinity();
                            }
                        }

                        if (!tempip.element) {
                            redirectToLogin();
                        }
                    } else {
                        redirectToLogin();
                    }
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        // A swipe reloads from the first page through loadList.
        this.loadList();
    }

    // 0 starts the login flow again, any other value opens that record.
    @Override
    public void onValue(int status) {
        if ((status != 0)) {
            LoadingDialog loading = new LoadingDialog();
            // For example, status 57 with sessionToken S requests
            // "puller/inspectandro/hacpullviewdata/57/S"; the loading dialog and this activity are
            // handed to ViewDataCallback.
            String url = "puller/inspectandro/hacpullviewdata/" + status + "/" + this.sessionToken;
            loading.show(this, true, 1, this.getString(R.string.app_loading), false, null);
            RestClient.getRest(url, new ViewDataCallback(loading, this));
        } else {
            handleSessionState(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.applyLocale(MyApplication.Companion.getInstance().language);
        if (this.sessionManager == null) {
            this.sessionManager = new AppMeta(this);
        }

        AppMeta sessionHelper = this.sessionManager;
        sessionManager.getLang();
        String lang = ((sessionHelper != null) ? sessionHelper.getLang() : null);

        // checkNotNull throws if AppMeta.getLang() returns null, so onCreate fails before the
        // layout is set.
        Intrinsics.checkNotNull(lang);
        this.sessionToken = lang;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_officer_hac_foregn);
        if (sessionManager == null) {
            sessionManager = new AppMeta(this);
        }

        // loadingHelper and appFunc are created here and set to null again in onDestroy, which is
        // what the null checks elsewhere in this class handle.
        this.loadingHelper = new SessionStore(this);
        appFunc = new AppFunc(this);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.app_name_full));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.swipeRefresh = (SwipeRefreshLayout) this.findViewCached(R.id.swipe_refresh_card_foregn);
        if (this.swipeRefresh != null) {
            this.swipeRefresh = (SwipeRefreshLayout) this.findViewCached(R.id.swipe_refresh_card_foregn);
        }

        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorGreen, R.color.colorOrange, R.color.colorRed, R.color.colorBlue);
        }

        refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }

        View refreshView = this.swipeRefresh;
        if (refreshView != null) {
            // The RefreshRunnable runs from the layout's message queue after onCreate returns, not
            // inside it.
            refreshView.post(new RefreshRunnable(OfficerHacForegnActivity.this));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK: back finishes this screen and the event is consumed.
        if (keyCode == 4) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing these makes the null checks in later callbacks, such as the loadingHelper and
        // appFunc checks in loadList, skip their work.
        this.hacForegnList = null;
        this.loadingHelper = null;
        this.appFunc = null;
        this.swipeRefresh = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens OfficerSearchActivity with OfficerInten(5, "", "") under the "data" extra
        // and a fade transition, and home finishes the activity. Every item still reaches super.
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.bar_search) {
                OfficerInten inten = new OfficerInten(5, "", "");
                Intent intent = new Intent(this, OfficerSearchActivity.class);
                intent.putExtra("data", inten);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        } else {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates viewCache on first use and reuses found views by id. A lookup that finds nothing is
     * stored as null and is retried on the next call, because get then returns null.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public HashMap viewCache;

}
