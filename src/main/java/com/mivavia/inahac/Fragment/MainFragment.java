/*
 * Home screen fragment that shows a menu list, a login card and an app info card, and switches
 * between the list and a connection-failure layout depending on connection state. onCreateView
 * seeds isOnline and isLoggedIn from the "rdata" argument, loads the cached app URL and wires the
 * views. onResume, once more than 2000 ms have passed since the instance was created, refreshes
 * login state, updates the login card and calls pingServer. A reachable server leads to
 * showConnectionState(true) and checkAppUrlExpiry, which refetches and caches the app URL when
 * none is stored or it is over a day old. The host activity must implement HomeFragmentListener.
 */
package com.mivavia.inahac.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cijantung.utils.face.CustomButtonBold;
import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.google.gson.Gson;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;

import app.adapter.AboutAppAdapter;
import app.locale.LocaleFragment;
import app.fragment.HomeFragmentListener;
import app.fragment.MainMenuClickListener;
import app.model.RestData;
import app.hac.data.PingData;
import app.model.AppUrl;
import app.network.api.RestClient;
import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;


public final class MainFragment extends LocaleFragment {
    public static final int zero = 0;

    public View rootView;
    public Context context;
    public ModelReady modelReady;

    public AboutAppAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public AppFunc appFunc;

    public SessionStore sessionStore;
    /**
     * Seeded from the "rdata" argument; after each ping reply it holds whether the status was 200.
     */
    public boolean isOnline;
    /**
     * Seeded from the argument and re-read from sessionStore in onResume; updateLoginCard uses it
     * to choose between showing the login card and showing host progress.
     */
    public boolean isLoggedIn;
    /**
     * Set in onAttach and then called without null checks by updateLoginCard and
     * showConnectionState, so those must only run while the fragment is attached.
     */
    public HomeFragmentListener listener;

    /**
     * Source of the cached app URL JSON and of the SharedPreferences holding its save time.
     */
    public AppMeta appUrlStore;
    /**
     * Parsed from the cached JSON in onCreateView and replaced whenever checkAppUrlExpiry fetches
     * a new copy; stays null if nothing is cached yet.
     */
    public AppUrl appUrlData;

    public CardView cardAppHolder;

    /**
     * Set when the instance is created; onResume skips its refresh until more than 2000 ms have
     * passed, e.g. a resume 500 ms after creation does nothing.
     */
    public long startTime = System.currentTimeMillis();

    public String language = "en";

    @Override
    public void onReady() {
    }

    /**
     * Fails fast with ClassCastException when the host doesn't implement HomeFragmentListener, so
     * later listener calls can assume it is set.
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof HomeFragmentListener) {
            listener = (HomeFragmentListener) ctx;
        } else {
            throw new ClassCastException(ctx + " must implement OnFragmentListener!");
        }
        this.context = ctx;
        getActivity();
    }

    /**
     * This method starts no network request itself; it reads state from arguments and the cache,
     * applies the app-wide language and wires the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        Bundle args = getArguments();
        if (args != null) {
            modelReady = args.getParcelable("rdata");
        }

        // Without the argument both flags stay false, so the first pingServer treats the screen as
        // offline and sends a ping.
        if (modelReady != null) {
            isOnline = modelReady.isOnline;
            isLoggedIn = modelReady.isLogin;
        }

        appUrlStore = new AppMeta(null);
        String strjson = appUrlStore.getAppUrl();
        // A missing cache leaves appUrlData null until checkAppUrlExpiry stores a fetched one.
        if (strjson != null) {
            appUrlData = new Gson().fromJson(strjson, AppUrl.class);
        }

        String temp = MyApplication.Companion.getInstance().language;
        applyLocale(temp);

        sessionStore = new SessionStore(null, 1);
        SwipeRefreshLayout swipeLay = rootView != null
                ? (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout_home) : null;
        swipeRefresh = swipeLay;
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(
                    R.color.colorGreen,
                    R.color.colorOrange,
                    R.color.colorRed,
                    R.color.colorBlue);
        }
        if (swipeRefresh != null) {
            // Pull-to-refresh only stops the spinner one second later; it starts no request.
            swipeRefresh.setOnRefreshListener(() ->
                    new Handler().postDelayed(() -> setRefreshing(false), 1000L));
        }

        recyclerView = rootView != null ? (RecyclerView) rootView.findViewById(R.id.recyclerViewData) : null;
        RelativeLayout rly = rootView != null ? (RelativeLayout) rootView.findViewById(R.id.rlMain) : null;
        appFunc = new AppFunc(context);
        adapter = new AboutAppAdapter();

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }

        if (adapter != null) {
            // List item clicks are routed through a MainMenuClickListener holding this fragment.
            adapter.itemClickListener = new MainMenuClickListener(this);
        }
        cardAppHolder = rootView != null ? (CardView) rootView.findViewById(R.id.cardAppHolder) : null;
        if (cardAppHolder != null) {
            // The dialog is built on appFunc's context, which is the one captured in onAttach;
            // nothing shows if that context is null.
            cardAppHolder.setOnClickListener(v -> {
                AppFunc func = appFunc;
                if (func != null) {
                    Context ctx = func.context;
                    if (ctx != null) {
                        // app info dialog with the version number
                        Dialog dialog = new Dialog(ctx);
                        dialog.setContentView(R.layout._dialog_app_info);
                        TextView appInfoVers = (CustomTextViewNexaBold) dialog.findViewById(R.id.appInfoVers);
                        if (appInfoVers != null) {
                            String string = ctx.getResources().getString(R.string.app_versi);
                            // Fills the app_versi format string with the fixed version text "4.0".
                            appInfoVers.setText(String.format(string, "4.0"));
                        }
                        AppUtils.showDialogWithBackground(dialog.getWindow(), 0, dialog, true);
                    }
                }
            });
        }

        return rootView;
    }

    /**
     * Needs appUrlStore from onCreateView; without it nothing is checked or fetched.
     */
    public final void checkAppUrlExpiry() {
        final long _kndIntervalExpireMinutes = 1440;
        if (appUrlStore != null) {
            SharedPreferences prefs = appUrlStore.preferences;
            // A stored time of 0 means no URL has been saved yet, which leaves isNeedUpdate true.
            long lastUrlTime = prefs.getLong("appurltime", 0L);
            boolean isNeedUpdate = true;
            if (lastUrlTime != 0L) {
                // Milliseconds since the last save, truncated to whole minutes; e.g. 90,000,000 ms
                // gives 1500 minutes, which is over 1440 and triggers a refetch, while 3,600,000
                // ms gives 60 and does not.
                long intervalMinutes = (System.currentTimeMillis() - lastUrlTime) / 1000L / 60;
                // A strict comparison, so an age of exactly 1440 minutes still counts as fresh.
                if (intervalMinutes > _kndIntervalExpireMinutes) {
                    isNeedUpdate = true;
                } else {
                    isNeedUpdate = false;
                }
            }
            if (isNeedUpdate) {
                // get new AppUrl
                RestClient.getRest("root/appurl", (rest, result) -> {
                    if (rest == 200 && result != null) {
                        Object jsonResult = result.getDatas();

                        if (jsonResult != null) {
                            // The loosely typed payload is converted to AppUrl through Gson before
                            // it is cached.
                            appUrlData = (AppUrl) AppUtils.convertWithGson(jsonResult, new Gson(), AppUrl.class);

                            if (appUrlStore != null) {
                                String dataStringJson = new Gson().toJson(appUrlData);
                                // Saves the fetched URL as JSON together with its getHaclength()
                                // value, so the next onCreateView can read it from the cache.
                                appUrlStore.saveAppUrl(dataStringJson, appUrlData.getHaclength());
                            }

                            if (appUrlData != null) {
                                String domainurl = appUrlData.getParentHost();
                            }

                            Boolean needReset = sessionStore != null ? sessionStore.isLoggedIn() : null;
                            // Only a logged-in session gets its stamp touched after a refresh.
                            if (needReset) {
                                if (sessionStore != null) {
                                    sessionStore.touchStamp();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Offline: shows the spinner and posts a ping, whose success goes on as online does. Online:
     * marks the connection ready and checks app URL expiry.
     */
    public final void pingServer() { // Ping backend server
        // Wait before the follow-up runnable posted after each ping reply runs.
        final long _kndIntervalPingDelay = 1000;

        if (!isOnline) {
            // setup progress
            setRefreshing(true);

            Map<String, Object> strMap = new HashMap<>();
            // The ping body carries only the send time in epoch milliseconds under "reqtime".
            strMap.put("reqtime", System.currentTimeMillis());
            // isOnline becomes true only on status 200 and the screen is switched to match; on
            // success the app URL expiry check also runs, and either way a MainFragmentRunnable
            // with code 0 wrapping this fragment runs 1000 ms later.
            RestClient.postRest("ping", new Gson().toJson(strMap), (Integer rest, RestData result) -> { isOnline = rest == 200; showConnectionState(isOnline); if (isOnline) checkAppUrlExpiry(); new Handler().postDelayed(new MainFragmentRunnable(0, new ActivityHolder(this)), _kndIntervalPingDelay); return Unit.INSTANCE; });
        } else {
            showConnectionState(true);
            checkAppUrlExpiry();
        }
    }

    private void rgb(PingData pingData) {

    }

    /**
     * Looks up the login card on each call, so it works on whatever view is currently inflated.
     */
    public final void updateLoginCard() {
        CardView cardLogin = rootView == null ? null : (CardView) rootView.findViewById(R.id.cardLoginHolder);
        // Not logged in: shows the card, whose click asks the host to select tab 1, and hides host
        // progress. Logged in: hides the card and shows host progress.
        if (!isLoggedIn) {
            // show login card
            if (cardLogin != null) {
                cardLogin.setVisibility(View.VISIBLE);

                if (rootView != null) {
                    cardLogin = rootView.findViewById(R.id.cardLoginHolder);
                    if (cardLogin != null) {
                        cardLogin.setOnClickListener(v -> listener.selectTab(1));
                    }
                }
            }
            listener.setProgressVisible(false);
        } else {
            if (cardLogin != null) cardLogin.setVisibility(View.GONE);
            listener.setProgressVisible(true);
        }
    }

    /**
     * Turning the spinner off applies at once; turning it on is posted to the view's message queue
     * and checks swipeRefresh again when it runs.
     */
    public final void setRefreshing(boolean f) {
        if (!f) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(f);
            }
        } else {
            if (swipeRefresh != null) {
                swipeRefresh.post(() -> {
                    if (swipeRefresh != null) swipeRefresh.setRefreshing(f);
                });
            }
        }
    }

    /**
     * true shows the list again in place of the failure layout, marks the token ready and
     * refreshes the login card; false swaps the list for the failure layout, hides the login card
     * and wires retry.
     */
    public final void showConnectionState(boolean f) {
        if (f) {
            // connected to server
            View lyt_failed_conn = rootView == null ? null : rootView.findViewById(R.id.lyt_failed_conn);
            if (lyt_failed_conn != null) lyt_failed_conn.setVisibility(View.GONE);
            if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
            listener.setTokenReady(true);
            updateLoginCard();
        } else {
            // error connection
            if (rootView != null) {
                View lyt_failed_home = rootView.findViewById(R.id.lyt_failed_conn);
                // The list is hidden only when the failure layout exists, so a layout without it
                // keeps showing the list.
                if (lyt_failed_home != null) {
                    if (recyclerView != null) recyclerView.setVisibility(View.GONE);
                    lyt_failed_home.setVisibility(View.VISIBLE);
                }
            }

            if (rootView != null) {
                CardView cardLogin = rootView.findViewById(R.id.cardLoginHolder);
                if (cardLogin != null) {
                    cardLogin.setVisibility(View.GONE);
                }
            }

            // Tells the host the token is not ready while the connection is down.
            listener.setTokenReady(false);
            if (rootView != null) {
                CustomButtonBold failed_retry = (CustomButtonBold) rootView.findViewById(R.id.failed_retry);
                if (failed_retry != null) {
                    // Retry calls pingServer; after a failed ping isOnline is false, so it sends a
                    // new ping.
                    failed_retry.setOnClickListener(v -> pingServer());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Later resumes, e.g. coming back from another screen, re-read login state from
        // sessionStore, refresh the login card and re-check the connection.
        if (System.currentTimeMillis() - startTime > 2000) {
            if (sessionStore != null) isLoggedIn = sessionStore.isLoggedIn();

            updateLoginCard();
            pingServer();
        }
        super.onResume();
    }
}
