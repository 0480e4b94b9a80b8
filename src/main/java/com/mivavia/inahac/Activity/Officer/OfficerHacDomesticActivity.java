/*
 * Lists domestic HAC records in a swipe-to-refresh RecyclerView. onCreate reads the token from
 * AppMeta, sets up the refresh layout and posts DomesticRefreshRunnable, and each pull calls
 * onRefresh, which runs loadHacList against "inspect/listhacdomestic/". On a 200 reply the records
 * are parsed into a new OfficerDomesticHacAdapter whose presenter is this activity. Item events
 * therefore arrive in onValue, where 0 starts a session check and any other value requests that
 * card's view data and passes the reply to ViewDataCallback. A 401 reply shows a login-again panel
 * through checkSession(false), and the paging counters totalCount, loadedCount and pageLimit are
 * reset on every load.
 */
package com.mivavia.inahac.Activity.Officer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import kotlin.jvm.internal.Ref;

import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.model.RestDataList;
import app.hac.data.country.DomesticData;
import app.network.api.RestClient;
import app.adapter.OfficerDomesticHacAdapter;
import app.officer.callbacks.DomesticHideLoadingRunnable;
import app.officer.callbacks.DomesticRefreshRunnable;
import app.officer.callbacks.DomesticScrollListener;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OfficerHacDomesticActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener, IntListener {
    public boolean firstLoad = true;
    public SessionStore session;
    public List<DomesticData> hacItems;
    public OfficerDomesticHacAdapter adapter;
    public RecyclerView recyclerView;
    public AppFunc appFunc;
    /**
     * Filled in onCreate from AppMeta.getLang and appended as the last path segment of card view
     * requests in onValue.
     */
    public String token;

    /**
     * Shows a loading dialog and clears the stored session at once; only after the delay does it
     * dismiss the dialog and open EscapeActivity with EscapeIntenData(0, 0, null).
     */
    public final void goToEscapeScreen() {
        final Activity ctx = this;
        final LoadingDialog dialog = new LoadingDialog();
        dialog.show(ctx, true, null, getResources().getString(R.string.app_working), false, null);

        final SessionStore sess = session;
        if (sess != null) {
            sess.clearSession();
        }

        app.context.AppUtils.Companion.makedelaySecond(1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                dialog.dismiss();
                final Activity ctx1 = ctx;
                Intent intent1 = new Intent(ctx1, EscapeActivity.class);
                intent1.putExtra("taskdata", new EscapeIntenData(0, 0, null));
                ctx1.startActivity(intent1);
                return Unit.INSTANCE;
            }
        });
    }

    public final void loadHacList() {
        // The counters start from zero on every load, so a refresh restarts paging from the first
        // page.
        totalCount = 0;
        loadedCount = 0;
        setRefreshing(true);

        final RestClient restClient = RestClient.EMPTY;
        // The callback receives the HTTP status code and the parsed list body; every branch ends
        // with the delayed runnable posted after the switch.
        RestClient.getRestVendor("inspect/listhacdomestic/", new Function2<Integer, RestDataList, Unit>() {
            @Override
            public Unit invoke(Integer integer, RestDataList restDataList) {
                int code = integer;
                RestDataList item = restDataList;
                switch (code) {
                    case 401:
                        // expired
                        checkSession(false);
                        break;
                    case 200:
                        if (item != null) {
                            final Number tot = item.getTotal();
                            if (tot != null) totalCount = tot.intValue();
                        }

                        if (item != null) {
                            final Number _lmt = item.getLimit();
                            if (_lmt != null) {
                                int lmt = _lmt.intValue();

                                pageLimit = lmt;
                                // Because loadedCount was reset above, it equals the page size
                                // after the first page; for example, a limit of 10 with a total of
                                // 35 leaves loadedCount 10, pageLimit 10 and totalCount 35.
                                loadedCount += lmt;
                            }
                        }

                        final SessionStore session = OfficerHacDomesticActivity.this.session;
                        // A successful reply refreshes the session's timestamp through touchStamp.
                        if (session != null) session.touchStamp();

                        ((ImageView) findCachedView(R.id.Imgno_list)).setVisibility(View.GONE);

                        if (item != null) {
                            final Object d = item.getDatas();
                            if (d != null) {
                                // The untyped datas value is converted through Gson into a
                                // DomesticData array and then into a mutable list that replaces
                                // hacItems.
                                final Object o = AppUtils.convertNonNull(d, new Gson(), DomesticData[].class, "Gson().fromJson(Gson().t\u2026HacDomestic>::class.java)");
                                hacItems = ArraysKt.toMutableList((DomesticData[]) o);
                                List<DomesticData> list = hacItems;

                                // On an empty list, the earlier adapter is detached and the
                                // empty-state image is shown.
                                if (!list.isEmpty()) {
                                    LinearLayoutManager mLayoutManager;
                                    // A new layout manager and adapter are built on every
                                    // successful non-empty load, replacing the previous ones.
                                    mLayoutManager = new LinearLayoutManager(OfficerHacDomesticActivity.this, RecyclerView.VERTICAL, false);
                                    OfficerHacDomesticActivity ctx = OfficerHacDomesticActivity.this;
                                    recyclerView = (RecyclerView) ctx.findCachedView(R.id.recyclerViewhacdomestic);

                                    final List<DomesticData> items = hacItems;
                                    if (items != null) {
                                        adapter = new OfficerDomesticHacAdapter(items);
                                        recyclerView.setLayoutManager(mLayoutManager);
                                        recyclerView.setAdapter(adapter);

                                        final OfficerDomesticHacAdapter adp = adapter;
                                        if (adp != null) adp.presenter = ctx;
                                        final RecyclerView rv = recyclerView;
                                        if (rv != null) {
                                            // Earlier scroll listeners are removed first, so
                                            // repeated refreshes do not stack several
                                            // DomesticScrollListener instances on the same
                                            // RecyclerView.
                                            rv.clearOnScrollListeners();
                                            rv.addOnScrollListener(new DomesticScrollListener(ctx, mLayoutManager));
                                        }
                                    }
                                }
                                else {
                                    if (recyclerView != null) recyclerView.setAdapter(null);
                                    ((ImageView) findCachedView(R.id.Imgno_list)).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    default:
                        ((ImageView) findCachedView(R.id.Imgno_list)).setVisibility(View.VISIBLE);

                        // Any status other than 200 and 401 shows the empty-state image and a
                        // warning with the server-failure text.
                        final AppFunc app = appFunc;
                        if (app != null) AppFunc.userMsgDefaults(app, getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                        break;
                }

                // DomesticHideLoadingRunnable is posted 700 ms after each reply, whatever the
                // status code.
                new Handler().postDelayed(new DomesticHideLoadingRunnable(OfficerHacDomesticActivity.this), 700);
                return Unit.INSTANCE;
            }
        });
    }


    /**
     * The flags are Ref.BooleanRef holders so the anonymous click listener below can read and set
     * them. sess is true when the session has an email, and it is worked out when checkSession is
     * called, not when the button is pressed. With state true the escape flow starts at once; with
     * state false it waits for a press of the sessdologin button.
     */
    public final void checkSession(boolean state) {
        final Ref.BooleanRef sess = new Ref.BooleanRef();
        sess.element = false;
        final Ref.BooleanRef serv = new Ref.BooleanRef();
        serv.element = false;

        SessionStore s = session;
        if (s != null && s.getEmail() != null) {
            sess.element = true;
        }

        if (state) {
            if (sess.element) {
                final SessionStore user = session;
                if (user != null) {
                    // With both an email and a stored password, the two are serialised as JSON
                    // under "email" and "pass" into EscapeIntenData(2, 0, json), and
                    // finishAffinity closes this task's activities; without them goToEscapeScreen
                    // clears the session instead.
                    String pass = user.getPass();
                    if (pass != null) {
                        serv.element = true;
                        Map map = new HashMap();
                        SessionStore session = this.session;
                        map.put("email", session != null ? session.getEmail() : null);
                        map.put("pass", pass);
                        Intent intent = new Intent(OfficerHacDomesticActivity.this, EscapeActivity.class);
                        intent.putExtra("taskdata",
                                new EscapeIntenData(2, 0, new Gson().toJson(map)));
                        startActivity(intent);
                        finishAffinity();
                    }
                }
                if (!serv.element) goToEscapeScreen();
            } else {
                goToEscapeScreen();
            }
        } else {
            ((ImageView) findCachedView(R.id.Imgno_list)).setVisibility(View.GONE);
            // Shows the login-again panel in place of the empty-state image hidden above.
            findCachedView(R.id.lyt_sessfailed_loginin).setVisibility(View.VISIBLE);

            ((CustomNexaButton) findCachedView(R.id.sessdologin)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Same branching as the state-true path, run again on each button press.
                    if (sess.element) {
                        final SessionStore user = OfficerHacDomesticActivity.this.session;
                        if (user != null) {
                            String pass = user.getPass();
                            if (pass != null) {
                                serv.element = true;
                                Map map = new HashMap();
                                SessionStore session = OfficerHacDomesticActivity.this.session;
                                map.put("email", session != null ? session.getEmail() : null);
                                map.put("pass", pass);
                                Intent intent = new Intent(OfficerHacDomesticActivity.this, EscapeActivity.class);
                                intent.putExtra("taskdata",
                                        new EscapeIntenData(2, 0, new Gson().toJson(map)));
                                startActivity(intent);
                                finishAffinity();
                            }
                        }
                        if (!serv.element) goToEscapeScreen();
                    } else {
                        goToEscapeScreen();
                    }
                }
            });
        }
    }

    public HashMap _$_findViewCache;

    public SwipeRefreshLayout swipeRefresh;

    public AppMeta sessionManager;

    public int loadedCount;

    public int totalCount;

    public int pageLimit;

    public OfficerHacDomesticActivity() {
    }

    /**
     * Called through IntListener. cardid 0 means a session check, and any other value is a card
     * id; for example, 15 gives "puller/inspectandro/hacpullviewdata/15/" followed by the token.
     */
    @Override
    public void onValue(int cardid) {
        if (cardid == 0) {
            checkSession(true);
        } else {
            final Activity ctx = this;
            final String url = "puller/inspectandro/hacpullviewdata/" + cardid + "/" + token;

            LoadingDialog progress = new LoadingDialog();
            // The progress dialog is handed to ViewDataCallback, which dismisses it when the reply
            // arrives.
            progress.show(ctx, true, Integer.valueOf(1), getString(R.string.app_loading), false, null);

            final RestClient restClient = RestClient.EMPTY;
            RestClient.getRest(url, new ViewDataCallback(progress, this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // applyLocale runs before super.onCreate, and the token is read from AppMeta before the
        // layout is set.
        applyLocale(MyApplication.Companion.getInstance().language);

        if (sessionManager == null) sessionManager = new AppMeta(this);
        final AppMeta sess = sessionManager;
        if (sess != null) sess.getLang();

        String lang = null;
        if (sessionManager != null) lang = sessionManager.getLang();
        token = lang;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_officer_hac_domestic);

        if (sessionManager == null) {
            sessionManager = new AppMeta(this);
        }
        session = new SessionStore(this);
        appFunc = new AppFunc(this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.app_name_full));
            ab.setDisplayHomeAsUpEnabled(true);
        }

        swipeRefresh = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_card_domestic);
        if (swipeRefresh != null) swipeRefresh = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_card_domestic);
        final SwipeRefreshLayout srl = swipeRefresh;
        if (srl != null) srl.setColorSchemeResources(R.color.colorGreen, R.color.colorOrange, R.color.colorRed, R.color.colorBlue);
        final SwipeRefreshLayout srl1 = swipeRefresh;
        if (srl1 != null) srl1.setOnRefreshListener(this);
        ViewGroup vrf = swipeRefresh;
        // View.post defers the first refresh until the layout is attached and its message queue
        // runs.
        if (vrf != null) vrf.post(new DomesticRefreshRunnable(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        hacItems = null;
        session = null;
        appFunc = null;
        swipeRefresh = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the activity directly rather than going through onBackPressed.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.bar_search:
                // The search screen receives OfficerInten(4, "", "") as its "data" extra and opens
                // with a fade animation.
                OfficerInten startData = new OfficerInten(4, "", "");
                Intent intent = new Intent(this, OfficerSearchActivity.class);
                intent.putExtra("data", startData);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                break;
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Turning refresh off applies at once, while turning it on is posted to the layout's queue so
     * it runs after pending layout work. The posted runnable rereads swipeRefresh, so it does
     * nothing if onDestroy has already cleared the field.
     */
    public final void setRefreshing(final boolean enable) {
        if (!enable) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(enable);
            }
            return;
        }

        ViewGroup vrf = swipeRefresh;
        if (vrf != null) vrf.post(new Runnable() {
            @Override
            public final void run() {
                SwipeRefreshLayout svrf = swipeRefresh;
                if (svrf != null) svrf.setRefreshing(enable);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadHacList();
    }

    /**
     * Same memoised lookup as in the other officer screen: views are kept in _$_findViewCache by
     * id, and a missing view is stored as null and looked up again next time.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) this._$_findViewCache = new HashMap();
        View rsl = (View) this._$_findViewCache.get(id);
        if (rsl == null) {
            rsl = findViewById(id);
            this._$_findViewCache.put(id, rsl);
        }
        return rsl;
    }

    public static final int DEFAULT_ID = 0;
}
