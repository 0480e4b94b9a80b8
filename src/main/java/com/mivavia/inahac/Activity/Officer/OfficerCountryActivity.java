/*
 * Lists countries for an officer and opens the entries of the one picked. onCreate reads the "by"
 * extra into listType, which picks the request path and the bar title, wires the swipe-to-refresh
 * view to this activity and posts a CountryLoadRunnable on it. onRefresh shows the spinner and
 * requests requestUrl through RestClient.getRest with a CountryResponseHandler bound to this
 * activity. onValue indexes the countries field by position and passes listType with that
 * country's flag and name to OfficerCountryHacActivity, so countries must be set before an item is
 * picked.
 */
package com.mivavia.inahac.Activity.Officer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivavia.inahac.Model.Object.OfficerInten;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.hac.data.country.CountryData;
import app.network.api.RestClient;
import app.adapter.OfficerCountryAdapter;
import app.officer.callbacks.CountryLoadRunnable;
import app.officer.callbacks.CountryResponseHandler;
import app.officer.callbacks.EscapeCountryAction;
import app.context.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class OfficerCountryActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener, IntListener {
    public static final int defaultCode = 0;
    /**
     * Backs _$_findCachedViewById; created on the first lookup and keyed by view id.
     */
    public HashMap _$_findViewCache;
    public List<CountryData> countries;
    public OfficerCountryAdapter adapter;
    public AppFunc appFunc;
    /**
     * 1 selects the origin list and 2 the citizen list; onCreate overwrites it from the "by" extra
     * and it is passed on to the next screen.
     */
    public int listType = 1;
    public RecyclerView recyclerView;
    /**
     * Path handed to RestClient.getRest on each refresh; it starts as the origin list and stays so
     * for any "by" value other than 2.
     */
    public String requestUrl = "inspect/listcountryorigin";
    public SessionStore sessionManager;
    public SwipeRefreshLayout swipeRefresh;

    // Clears the session and shows a working dialog before leaving after a second
    public static final void showLoginDelayed(OfficerCountryActivity activity) {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, true, null, activity.getResources().getString(R.string.app_working), false, null);
        SessionStore sessionStore = activity.sessionManager;
        if (sessionStore != null) {
            sessionStore.clearSession();
        }
        AppUtils.Companion.makedelaySecond(1, new EscapeCountryAction(activity, loadingDialog));
    }

    /**
     * Turning the spinner on is posted to the view's queue so it runs after work already pending
     * there, such as first layout; turning it off applies at once. Both do nothing once onDestroy
     * has cleared swipeRefresh.
     */
    public final void setRefreshing(final boolean z) {
        if (!z) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(z);
            }
            return;
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout swipeRefreshLayout3 = OfficerCountryActivity.this.swipeRefresh;
                    if (swipeRefreshLayout3 != null) {
                        swipeRefreshLayout3.setRefreshing(z);
                    }
                }
            });
        }
    }

    @Override
    public void onValue(int i) {
        Intent intent = new Intent(this, OfficerCountryHacActivity.class);
        List<CountryData> list = countries;
        // i is the adapter position; a null countries list, a null flag or a null country name all
        // end in a NullPointerException here instead of opening a screen.
        CountryData countryData = list != null ? list.get(i) : null;
        Objects.requireNonNull(countryData);
        int i2 = listType;
        String flag = countryData.getFlag();
        Objects.requireNonNull(flag);
        String country = countryData.getCountry();
        Objects.requireNonNull(country);
        // Example: on the citizen list (listType 2), picking position 0 sends OfficerInten(2,
        // flag, country) of the first entry, which the next screen turns into its citizen path.
        intent.putExtra("data", new OfficerInten(i2, flag, country));
        startActivity(intent);
        overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        RestClient restClient = RestClient.INSTANCE;
        // Each pull-to-refresh sends a new request; nothing here cancels one still running.
        RestClient.getRest(this.requestUrl, new CountryResponseHandler(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_officer_country);
        AppMeta tokenHelper = new AppMeta(this);
        this.sessionManager = new SessionStore(this);
        this.appFunc = new AppFunc(this);
        // A missing extra defaults to 1. Example: by=3 keeps listType 3 with the origin path and
        // leaves the bar title unset.
        int intExtra = getIntent().getIntExtra("by", 1);
        this.listType = intExtra;
        if (intExtra != 1) {
            if (intExtra == 2) {
                this.requestUrl = "inspect/listcountrycitizen";
            }
        } else {
            this.requestUrl = "inspect/listcountryorigin";
        }
        ActionBar x = getSupportActionBar();
        if (x != null) {
            x.setDisplayHomeAsUpEnabled(true);
        }
        int i = this.listType;
        if (i != 1) {
            if (i == 2 && x != null) {
                x.setTitle(getString(R.string.officer_menu_countrylistcitizen));
            }
        } else if (x != null) {
            x.setTitle(getString(R.string.officer_menu_countrylistorigin));
        }
        // The lookup result is cached, so the second call returns the same view without searching
        // again.
        if (((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_country_list)) != null) {
            this.swipeRefresh = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_country_list);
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
            swipeRefreshLayout3.post(new CountryLoadRunnable(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once the activity is destroyed; setRefreshing checks swipeRefresh for null, so a
        // later call does nothing.
        this.countries = null;
        this.sessionManager = null;
        this.appFunc = null;
        this.swipeRefresh = null;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; the press is consumed after finishing so super does not
        // handle it again.
        if (i == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow finishes the screen but still falls through to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // findViewById may return null; that null is stored, yet get also returns null for it, so
        // a missing view is searched for again on every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
