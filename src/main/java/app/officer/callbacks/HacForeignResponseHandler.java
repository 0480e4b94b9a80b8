/*
 * Handles the reply to one page request of the foreign list. On HTTP 200 it records the reply's
 * page limit, refreshes the session stamp and decodes datas into ForeignData. A non-empty page
 * advances loadedCount and goes to AddItemsRunnable on the UI thread, and OfficerHacForegnRunnable
 * mode 0 is scheduled after 500 ms. Any other code shows the server failure message and sets
 * autoLoad true. Both paths schedule mode 1 after 700 ms.
 */
package app.officer.callbacks;

import android.os.Handler;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerHacForegnActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.Severity;
import app.hac.data.country.ForeignData;
import app.model.RestDataList;
import kotlin.collections.ArraysKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


import java.util.List;

public final class HacForeignResponseHandler extends Lambda<Unit> implements Function2<Integer, RestDataList, Unit> {
    public HacForeignResponseHandler(OfficerHacForegnActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final OfficerHacForegnActivity activity;

    @Override
    public Unit invoke(Integer code, RestDataList response) {
        int httpCode = code;
        RestDataList result = response;
        if (httpCode == 200) {
            if (result != null) {
                // When the reply omits limit, pageLimit keeps its previous value, and that value
                // still feeds loadedCount below.
                Number getlimit = result.getLimit();
                if (getlimit != null) {
                    activity.pageLimit = getlimit.intValue();
                }
            }
            if (activity.loadingHelper != null) {
                activity.loadingHelper.touchStamp();
            }
            if (result != null) {
                Object objic = result.getDatas();
                if (objic != null) {
                    // datas arrives as an untyped Object, so it is written back to JSON and parsed
                    // again as ForeignData[].
                    ForeignData[] data = new Gson().fromJson(new Gson().toJson(objic),
                            ForeignData[].class);
                    List hacForegnList = ArraysKt.toMutableList(data);
                    if (!hacForegnList.isEmpty()) {
                        // loadedCount grows by pageLimit (the reply's limit when present), not by
                        // the item count. For example, limit 20 with 7 items adds 20.
                        activity.loadedCount += activity.pageLimit;
                        activity.runOnUiThread(new AddItemsRunnable(hacForegnList, this, result));
                    }
                }
            }
            // A no-argument Handler posts to the calling thread's Looper. On success two runnables
            // are queued: mode 0 at 500 ms here and mode 1 at 700 ms below.
            new Handler().postDelayed(new OfficerHacForegnRunnable(0, this), 500L);
        } else {
            if (activity.appFunc != null) {
                AppFunc.userMsgDefaults(activity.appFunc,
                        activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12
                );
            }
            activity.autoLoad = true;
        }
        new Handler().postDelayed(new OfficerHacForegnRunnable(1, this), 700L);
        return Unit.INSTANCE;
    }
}
