/*
 * Shows the entries for one country in a paged list and opens the detail of a chosen entry.
 * onCreate takes listType, flag and country from the OfficerInten extra, builds requestUrl from
 * them, reads token from AppMeta and posts a ReloadTask on the swipe view; pull-to-refresh calls
 * loadData. loadData resets the paging counters and requests requestUrl through
 * RestClient.getRestVendor; its callback fills hacList and replaces the adapter and scroll
 * listener on success, asks for a relogin on 401 and shows the empty image otherwise. onValue with
 * 0 runs checkSession, and any other id fetches that entry's detail with token and hands the reply
 * to PullDataCallback.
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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.locale.LocaleActivity;
import app.model.RestDataList;
import app.hac.data.country.CountryListData;
import app.network.api.RestClient;
import app.adapter.OfficerCountryHacAdapter;
import app.officer.callbacks.CountryPaginationScrollListener;
import app.officer.callbacks.HideHacLoadingTask;
import app.officer.callbacks.ReloadTask;
import app.context.AppUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OfficerCountryHacActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener, IntListener {
    public static final int defaultCode = 0;
    public HashMap _$_findViewCache;
    public AppFunc appFunc;
    /**
     * Country name and flag from the extra; they stay empty when the extra is missing and are
     * passed unchanged to the search screen.
     */
    public String country = "";
    public OfficerCountryHacAdapter hacAdapter;
    public List<CountryListData> hacList;
    public String flag = "";
    public boolean initialLoad = true;
    /**
     * 1 origin, 2 citizen, 3 all-country list; stays 3 when the extra is missing.
     */
    public int listType = 3;
    /**
     * Paging state: loadData zeroes loadedCount and totalCount, and a 200 reply sets totalCount
     * from the server total, pageLimit from its limit and adds that limit to loadedCount. These
     * are public so the pagination listener, which is given this activity, can reach them.
     */
    public int loadedCount;
    public int pageLimit;
    public RecyclerView recyclerView;
    /**
     * Replaced in onCreate for listType 1, 2 and 3; for any other value this default, which
     * carries no flag, is used as is.
     */
    public String requestUrl = "inspect/listhaccountryorigin/";
    public SessionStore sessionManager;
    public SwipeRefreshLayout swipeRefresh;
    public AppMeta tokenHelper;
    /**
     * Filled from AppMeta.getLang in onCreate and appended as the last segment of the detail path
     * in onValue.
     */
    public String token;
    public int totalCount;

    /**
     * z true re-logs at once; z false shows the session-failed panel and waits for its button.
     * isSetPrefence is true only when the store holds an email, and mRun marks that a relogin was
     * started so the fallback to showLoginDelayed is skipped. Both are Ref holders because the
     * click handler must read and write them after this method has returned.
     */
    public final void checkSession(boolean z) {
        final Ref.BooleanRef isSetPrefence = new Ref.BooleanRef();
        isSetPrefence.element = false;
        final Ref.BooleanRef mRun = new Ref.BooleanRef();
        mRun.element = false;
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore != null && sessionStore.getEmail() != null) {
            isSetPrefence.element = true;
        }
        if (!z) {
            // The empty-list image is hidden so that only the session-failed panel shows.
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.Imgno_list);
            imageView.setVisibility(View.GONE);
            View sessionFailedLayout = _$_findCachedViewById(R.id.lyt_sessfailed_loginin);
            sessionFailedLayout.setVisibility(View.VISIBLE);
            ((CustomNexaButton) _$_findCachedViewById(R.id.sessdologin)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (isSetPrefence.element) {
                        SessionStore sessionStore2 = OfficerCountryHacActivity.this.sessionManager;
                        if (sessionStore2 != null) {
                            String pass = sessionStore2.getPass();
                            if (pass != null) {
                                mRun.element = true;
                                HashMap hashMap = new HashMap();
                                SessionStore sessionStore3 = OfficerCountryHacActivity.this.sessionManager;
                                hashMap.put("email", sessionStore3 != null ? sessionStore3.getEmail() : null);
                                hashMap.put("pass", pass);
                                Intent intent = new Intent(OfficerCountryHacActivity.this, EscapeActivity.class);
                                // The stored email and password go as JSON in EscapeIntenData(2,
                                // 0, json); finishAffinity then closes this activity and those
                                // below it in the same task.
                                intent.putExtra("taskdata", new EscapeIntenData(2, 0, new Gson().toJson(hashMap)));
                                OfficerCountryHacActivity.this.startActivity(intent);
                                OfficerCountryHacActivity.this.finishAffinity();
                            }
                        }
                        if (mRun.element) {
                            return;
                        }
                        // No stored password, so the session is cleared and the user is sent back
                        // through the escape screen.
                        OfficerCountryHacActivity.this.showLoginDelayed();
                        return;
                    }
                    OfficerCountryHacActivity.this.showLoginDelayed();
                }
            });
            return;
        }
        // With no stored email there is nothing to re-log with.
        if (!isSetPrefence.element) {
            showLoginDelayed();
            return;
        }
        SessionStore sessionStore2 = this.sessionManager;
        if (sessionStore2 != null) {
            String pass = sessionStore2.getPass();
            if (pass != null) {
                mRun.element = true;
                // The same relogin as the button handler, run straight away.
                Map hashMap = new HashMap();
                SessionStore sessionStore3 = this.sessionManager;
                hashMap.put("email", sessionStore3 != null ? sessionStore3.getEmail() : null);
                hashMap.put("pass", pass);
                Intent intent = new Intent(this, EscapeActivity.class);
                intent.putExtra("taskdata", new EscapeIntenData(2, 0, new Gson().toJson(hashMap)));
                startActivity(intent);
                finishAffinity();
            }
        }
        if (mRun.element) {
            return;
        }
        showLoginDelayed();
    }

    public final void loadData() {
        // Counters are reset before the request, so a failed reply leaves them at zero.
        this.totalCount = 0;
        this.loadedCount = 0;
        setRefreshing(true);
        RestClient restClient = RestClient.INSTANCE;
        // Fills the list from the server response and sets up paging
        final class HacListCallback extends Lambda<Unit> implements Function2<Integer, RestDataList, Unit> {
            HacListCallback() {
                super(2);
            }

            @Override
            public Unit invoke(Integer code, RestDataList data) {
                // Only the status code chooses the branch: 200 fills the list, 401 asks for a
                // relogin, and anything else shows the empty image and a warning.
                int intValue = code.intValue();
                if (intValue != 200) {
                    if (intValue != 401) {
                        ImageView imageView = (ImageView) OfficerCountryHacActivity.this._$_findCachedViewById(R.id.Imgno_list);
                        imageView.setVisibility(View.VISIBLE);
                        OfficerCountryHacActivity activity = OfficerCountryHacActivity.this;
                        AppFunc appFunc = activity.appFunc;
                        if (appFunc != null) {
                            AppFunc.userMsgDefaults(appFunc, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                        }
                    } else {
                        OfficerCountryHacActivity activity = OfficerCountryHacActivity.this;
                        // false shows the session-failed panel instead of re-logging at once.
                        activity.checkSession(false);
                    }
                } else {
                    ImageView hiddenView = (ImageView) OfficerCountryHacActivity.this._$_findCachedViewById(R.id.Imgno_list);
                    hiddenView.setVisibility(View.GONE);
                    if (data != null) {
                        Number total = data.getTotal();
                        if (total != null) {
                            // A missing total leaves totalCount at the zero set by loadData.
                            OfficerCountryHacActivity.this.totalCount = total.intValue();
                        }
                    }
                    if (data != null) {
                        Number limit = data.getLimit();
                        if (limit != null) {
                            int limitValue = limit.intValue();
                            OfficerCountryHacActivity activity = OfficerCountryHacActivity.this;
                            activity.pageLimit = limitValue;
                            // loadData has just reset loadedCount, so after the first page it
                            // equals the limit. Example: total 45 and limit 20 give totalCount 45,
                            // pageLimit 20 and loadedCount 20.
                            activity.loadedCount += limitValue;
                        }
                    }
                    SessionStore sessionStore = OfficerCountryHacActivity.this.sessionManager;
                    if (sessionStore != null) {
                        // A successful reply refreshes the session stamp.
                        sessionStore.touchStamp();
                    }
                    if (data != null) {
                        Object datas = data.getDatas();
                        if (datas != null) {
                            OfficerCountryHacActivity activity = OfficerCountryHacActivity.this;
                            // datas arrives as an untyped object, so it is written back to JSON
                            // and read as CountryListData[]; a null datas leaves the old list and
                            // adapter in place.
                            activity.hacList = ArraysKt.toMutableList(new Gson().fromJson(new Gson().toJson(datas), CountryListData[].class));
                            Collection collection = activity.hacList;
                            Objects.requireNonNull(collection);
                            // An empty result shows the empty image and detaches any previous
                            // adapter.
                            if (!collection.isEmpty()) {
                                // A new layout manager and adapter are built on each load instead
                                // of updating the old ones.
                                LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                                activity.recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.recyclerViewDatahac);
                                List<CountryListData> list = activity.hacList;
                                if (list != null) {
                                    activity.hacAdapter = new OfficerCountryHacAdapter(list, activity.listType);
                                    RecyclerView recyclerView = activity.recyclerView;
                                    Objects.requireNonNull(recyclerView);
                                    recyclerView.setLayoutManager(manager);
                                    RecyclerView recyclerView2 = activity.recyclerView;
                                    Objects.requireNonNull(recyclerView2);
                                    recyclerView2.setAdapter(activity.hacAdapter);
                                    OfficerCountryHacAdapter adapter = activity.hacAdapter;
                                    if (adapter != null) {
                                        adapter.presenter = activity;
                                    }
                                    RecyclerView recyclerView3 = activity.recyclerView;
                                    if (recyclerView3 != null) {
                                        // Old scroll listeners are removed first, so repeated
                                        // loads do not stack pagination listeners on the same
                                        // view.
                                        recyclerView3.clearOnScrollListeners();
                                        recyclerView3.addOnScrollListener(new CountryPaginationScrollListener(activity, manager));
                                    }
                                }
                            } else {
                                if (activity.recyclerView != null) activity.recyclerView.setAdapter(null);
                                ImageView imageView = (ImageView) activity._$_findCachedViewById(R.id.Imgno_list);
                                imageView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Runs on every branch, 700 ms after the reply has been handled.
                new Handler().postDelayed(new HideHacLoadingTask(OfficerCountryHacActivity.this), 700L);
                return Unit.INSTANCE;
            }
        }
        RestClient.getRestVendor(this.requestUrl, new HacListCallback());
    }

    /**
     * Showing the spinner is posted to the view's queue so it runs after work already pending
     * there; hiding it applies at once. Both do nothing after onDestroy has cleared swipeRefresh.
     */
    public final void setRefreshing(final boolean z) {
        if (!z) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(z);
                return;
            }
            return;
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout swipeRefreshLayout3;
                    swipeRefreshLayout3 = OfficerCountryHacActivity.this.swipeRefresh;
                    if (swipeRefreshLayout3 != null) {
                        swipeRefreshLayout3.setRefreshing(z);
                    }
                }
            });
        }
    }

    /**
     * Clears the stored session at once, then one second later closes the dialog and opens
     * EscapeActivity with EscapeIntenData(0, 0, null); this activity itself is not finished here.
     */
    public final void showLoginDelayed() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this, true, null, getResources().getString(R.string.app_working), false, null);
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore != null) {
            sessionStore.clearSession();
        }
        // Closes the dialog and restarts through the escape screen
        final class RedirectTask extends Lambda<Unit> implements Function0<Unit> {
            RedirectTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                loadingDialog.dismiss();
                Intent intent = new Intent(OfficerCountryHacActivity.this, EscapeActivity.class);
                Integer integer;
                // Both numeric fields get the same boxed 0.
                intent.putExtra("taskdata", new EscapeIntenData(integer = Integer.valueOf(0), integer, null));
                OfficerCountryHacActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        AppUtils.Companion.makedelaySecond(1, new RedirectTask());
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    // Value 0 asks for a session check, any other value opens that entry
    @Override
    public void onValue(int i) {
        if (i == 0) {
            checkSession(true);
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog();
        // Example: id 17 with token t gives "puller/inspectandro/hacpullviewdata/17/t".
        // PullDataCallback dismisses the dialog on every status.
        String str = "puller/inspectandro/hacpullviewdata/" + i + '/' + this.token;
        loadingDialog.show(this, true, 1, getString(R.string.app_loading), false, null);
        RestClient restClient = RestClient.INSTANCE;
        RestClient.getRest(str, new PullDataCallback(loadingDialog, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyLocale(MyApplication.Companion.getInstance().language);
        // tokenHelper is only created when it is still null.
        if (this.tokenHelper == null) {
            this.tokenHelper = new AppMeta(this);
        }
        AppMeta appMeta = this.tokenHelper;
        if (appMeta != null) {
            appMeta.getLang();
        }
        AppMeta appMeta2 = this.tokenHelper;
        String lang = appMeta2 != null ? appMeta2.getLang() : null;
        // A null value from getLang throws here, before the layout is set.
        Objects.requireNonNull(lang);
        this.token = lang;
        setContentView(R.layout.activity_officer_countryhac);
        if (this.tokenHelper == null) {
            this.tokenHelper = new AppMeta(this);
        }
        this.sessionManager = new SessionStore(this);
        this.appFunc = new AppFunc(this);
        OfficerInten officerInten = (OfficerInten) getIntent().getParcelableExtra("data");
        if (officerInten != null) {
            // Without the extra, listType stays 3 and flag and country stay empty.
            this.listType = officerInten.by;
            this.flag = officerInten.flag;
            this.country = officerInten.country;
        }
        // Example: listType 2 with flag f gives "inspect/listhaccountrycitizen/f/"; listType 3
        // ignores the flag.
        int i = this.listType;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    this.requestUrl = "inspect/listhaccountry/";
                }
            } else {
                this.requestUrl = "inspect/listhaccountrycitizen/" + this.flag + '/';
            }
        } else {
            this.requestUrl = "inspect/listhaccountryorigin/" + this.flag + '/';
        }
        ActionBar x = getSupportActionBar();
        if (x != null) {
            x.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar x2 = getSupportActionBar();
        if (x2 != null) {
            x2.setTitle(getString(R.string.app_name_full));
        }
        // The lookup is cached, so the second call reuses the view found by the first.
        if (((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_card_mlist)) != null) {
            this.swipeRefresh = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_card_mlist);
        }
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorGreen, R.color.colorOrange, R.color.colorRed, R.color.colorBlue);
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setOnRefreshListener(this);
        }
        SwipeRefreshLayout swipeRefreshLayout3 = this.swipeRefresh;
        if (swipeRefreshLayout3 != null) {
            // Posted, so the first load runs from the view's queue after onCreate returns.
            swipeRefreshLayout3.post(new ReloadTask(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu is where the bar_search item handled in onOptionsItemSelected comes from.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once the activity is destroyed; setRefreshing checks swipeRefresh for null.
        this.hacList = null;
        this.sessionManager = null;
        this.appFunc = null;
        this.swipeRefresh = null;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; it finishes the screen and consumes the press.
        if (i == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.bar_search) {
                Intent intent = new Intent(this, OfficerSearchActivity.class);
                // The search screen gets the same list type, flag and country this screen was
                // opened with.
                intent.putExtra("data", new OfficerInten(this.listType, this.flag, this.country));
                startActivity(intent);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return super.onOptionsItemSelected(menuItem);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // Null lookups are stored but read back as null, so a missing view is searched for on
        // every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
