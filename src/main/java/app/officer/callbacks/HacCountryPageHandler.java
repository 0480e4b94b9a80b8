/*
 * Handles one page of the paged HAC country list requested by CountryPaginationScrollListener. A
 * 200 stores the server's page limit, advances the activity's loaded offset and appends the
 * decoded rows on the UI thread through AddItemsTask. A failure shows a warning and sets
 * initialLoad back to true so that scrolling can request the page again. OfficerCountryHacRunnable
 * is posted with 0 after 500 ms only on success, and with 1 after 700 ms in every case.
 */
package app.officer.callbacks;

import android.os.Handler;

import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.country.CountryListData;
import app.model.RestDataList;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerCountryHacActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


/**
 * Handles a page of HAC country results.
 */
public final class HacCountryPageHandler extends Lambda<Unit> implements Function2<Integer, RestDataList, Unit> {
    public final OfficerCountryHacActivity activity;

    public HacCountryPageHandler(OfficerCountryHacActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer callback, RestDataList s) {
        int callbackCode = callback;

        if (callbackCode != 200) {
            // STATUS MSG
            AppFunc af = activity.appFunc;
            if (af != null) {
                AppFunc.userMsgDefaults(af, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
            }
            // ALLOW LOADING AGAIN
            activity.initialLoad = true;
        } else {
            // STATUS OK, READ PAGE LIMIT
            RestDataList restDataList = s;
            if (restDataList != null) {
                Number nlm = restDataList.getLimit();
                if (nlm != null) {
                    int nsl = nlm.intValue();
                    // The limit from the reply overrides the activity's pageLimit, so the next
                    // request asks for the size the server reports rather than the one last sent.
                    activity.pageLimit = nsl;
                }
            }

            // SESSION OK, UPDATE
            SessionStore ssm = activity.sessionManager;
            if (ssm != null) ssm.touchStamp();

            RestDataList hnc = restDataList;
            if (hnc != null) {
                Object obj = hnc.getDatas();
                if (obj != null) {
                    // ENTITY IS LIST
                    Gson gsn = new Gson();
                    CountryListData[] hcnList = (CountryListData[]) AppUtils.convertNonNull(obj,
                            gsn, CountryListData[].class,
                            "Gson().fromJson(Gson().t\u2026CountryList>::class.java)");

                    // CONVERT ARRAY TO ARRAY-LIST
                    List<CountryListData> nfp = ArraysKt.toMutableList(hcnList);
                    if (!nfp.isEmpty()) {
                        // assign new additions
                        Number hlm = hnc.getLimit();
                        // The offset grows by the reported limit, or by the row count when no
                        // limit came back. For example, an offset of 20 with limit 10 becomes 30,
                        // so the next URL ends in 30/10. An empty page leaves the offset
                        // unchanged.
                        activity.loadedCount = activity.loadedCount + (hlm != null ? hlm.intValue() : nfp.size());
                        // The list and the adapter are touched only inside AddItemsTask, which
                        // runs on the UI thread.
                        activity.runOnUiThread(new AddItemsTask(nfp, this, restDataList));
                    }
                }
            }

            new Handler().postDelayed(new OfficerCountryHacRunnable(0, this), 500);
        }

        new Handler().postDelayed(new OfficerCountryHacRunnable(1, this), 700);

        return Unit.INSTANCE;
    }
}
