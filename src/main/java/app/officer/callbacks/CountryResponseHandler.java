/*
 * Handles the country list reply. A 200 replaces the activity's country list with the decoded
 * array and binds a fresh adapter, a 401 shows the re-login panel, and any other code shows the
 * empty image and a warning. Whatever the code, DelayedHideLoader is posted 700 ms later to stop
 * the refresh indicator, so the spinner is turned off after failures too.
 */
package app.officer.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OfficerCountryAdapter;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.country.CountryData;
import app.model.RestData;
import app.util.AppUtils;

import com.cijantung.utils.face.CustomNexaButton;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerCountryActivity;
import com.mivavia.inahac.Activity.Officer.OfficerCountryReloginListener;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Response handler for country data API.
 */
public final class CountryResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final OfficerCountryActivity activity;

    public CountryResponseHandler(OfficerCountryActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer callback, RestData s) {
        int callbackCode = callback;

        if (callbackCode != 200) {
            if (callbackCode == 401) {
                // SESSION FAILED, OFFER LOGIN AGAIN
                View sessionFailedView = activity._$_findCachedViewById(R.id.lyt_sessfailed_loginin);
                sessionFailedView.setVisibility(View.VISIBLE);
                // Both flags are held in Ref boxes so the re-login listener and this handler share
                // one mutable value. hasLoginData becomes true only when a session store exists
                // and holds login data, and retryFlag starts false.
                Ref.BooleanRef hasLoginData = new Ref.BooleanRef();
                hasLoginData.element = false;
                Ref.BooleanRef retryFlag = new Ref.BooleanRef();
                retryFlag.element = false;
                SessionStore loginStore = activity.sessionManager;
                if (loginStore != null && loginStore.getLoginData() != null) {
                    hasLoginData.element = true;
                }
                ((CustomNexaButton) activity._$_findCachedViewById(R.id.sessdologin))
                        .setOnClickListener(new OfficerCountryReloginListener(activity, hasLoginData, retryFlag));
            } else {
                // STATUS MSG
                activity._$_findCachedViewById(R.id.Imgno_list).setVisibility(View.VISIBLE);
                AppFunc af = activity.appFunc;
                if (af != null) {
                    AppFunc.userMsgDefaults(af, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
            }

        } else {
            // SESSION OK, UPDATE
            SessionStore ssm = activity.sessionManager;
            // The session stamp is refreshed only on a 200. The empty image is hidden before
            // parsing, so if the body or its data is null the screen shows neither a list nor the
            // empty image.
            if (ssm != null) ssm.touchStamp();
            (activity._$_findCachedViewById(R.id.Imgno_list)).setVisibility(View.GONE);

            if (s != null) {
                Object obj = s.getDatas();
                if (obj != null) {
                    // ENTITY IS LIST
                    Gson gsn = new Gson();
                    // USE HacCountry
                    CountryData[] hcnList = (CountryData[]) AppUtils.convertNonNull(obj,
                            gsn, CountryData[].class,
                            "Gson().fromJson(Gson().t\u2026<HacCountry>::class.java)");

                    // Each successful reply replaces the list instead of appending to it, and a
                    // new adapter is built over it only when it is non-empty.
                    activity.countries = ArraysKt.toMutableList(hcnList);
                    Collection cup = activity.countries;
                    if (!cup.isEmpty()) {
                        // initialize adapter
                        activity.recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.recyclerListCountry);
                        List<CountryData> cl = activity.countries;
                        if (cl != null) {
                            activity.adapter = new OfficerCountryAdapter(cl);
                            // The vertical, non-reversed linear layout manager is set before the
                            // adapter is attached, and the activity becomes the adapter's listener
                            // only after the adapter exists.
                            AppUtils.setLinearLayoutManager(activity.recyclerView, RecyclerView.VERTICAL, false);
                            activity.recyclerView.setAdapter(activity.adapter);
                            OfficerCountryAdapter ca = activity.adapter;
                            if (ca != null) ca.listener = activity;
                        }
                    } else {
                        // NO RECORD
                        (activity._$_findCachedViewById(R.id.Imgno_list)).setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // STOP REFRESHING AFTER A SHORT DELAY
        new Handler().postDelayed(new DelayedHideLoader(this), 700);

        return Unit.INSTANCE;
    }
}
