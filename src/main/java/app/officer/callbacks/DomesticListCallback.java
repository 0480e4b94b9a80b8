/*
 * Handles the reply to one page request for the domestic HAC list. A non-200 status shows a
 * server-failure warning and sets firstLoad back to true. On 200 it stores the page limit, touches
 * the session stamp, converts the payload into DomesticData items, advances loadedCount and hands
 * the items to the UI thread. Delayed runnables are posted on a Handler after either outcome.
 */
package app.officer.callbacks;

import android.os.Handler;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerHacDomesticActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import java.util.List;

import app.dialog.Severity;
import app.dialog.SessionStore;
import app.model.RestDataList;
import app.hac.data.country.DomesticData;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DomesticListCallback extends Lambda<Unit> implements Function2<Integer, RestDataList, Unit> {

    public final OfficerHacDomesticActivity activity;

    public DomesticListCallback(OfficerHacDomesticActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer code, RestDataList response) {
        int status = ((Number) code).intValue();
        RestDataList result = (RestDataList) response;
        // Any status other than exactly 200 counts as failure, including other 2xx codes.
        if (status != 200) {
            AppFunc appFunc = this.activity.appFunc;
            if (appFunc != null) {
                AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server2),
                        Severity.WARNING, null, null, 12);
            }

            // This re-arms paging. The scroll listener clears firstLoad before each request and
            // only starts a new one while it is true.
            this.activity.firstLoad = true;
        } else {
            if (result != null) {
                Number limit = result.getLimit();
                // When the response carries no limit, the previous pageLimit is kept.
                if (limit != null) {
                    int pageLimit = limit.intValue();
                    this.activity.pageLimit = pageLimit;
                }
            }

            SessionStore session = this.activity.session;
            if (session != null) {
                session.touchStamp();
            }

            if (result != null) {
                Object datas = result.getDatas();
                if (datas != null) {
                    // The payload is converted with Gson into a DomesticData array and copied into
                    // a mutable list. An empty page adds nothing and leaves loadedCount unchanged.
                    List list = ArraysKt.toMutableList((DomesticData[]) AppUtils.convertNonNull(
                            datas, new Gson(), DomesticData[].class,
                            "Gson().fromJson(Gson().t\u2026HacDomestic>::class.java)"));
                    if (!list.isEmpty()) {
                        OfficerHacDomesticActivity activity = this.activity;
                        // Advances by pageLimit (the reported limit when present), not the list
                        // size: loadedCount 20 and limit 10 give 30. This runs before the items
                        // reach hacItems on the UI thread.
                        activity.loadedCount = activity.pageLimit + activity.loadedCount;
                        this.activity
                                .runOnUiThread(new DomesticAddItemsRunnable(list, this, result));
                    }
                }
            }

            // This one is posted only on success, 500 ms after the reply. The 700 ms runnable
            // below is posted on both paths.
            new Handler().postDelayed(new OfficerHacDomesticRunnable(0, this), 500L);
        }

        new Handler().postDelayed(new OfficerHacDomesticRunnable(1, this), 700L);
        return Unit.INSTANCE;
    }
}
