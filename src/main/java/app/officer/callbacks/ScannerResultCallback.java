/*
 * Handles the server's reply to a scanned slip and reports the outcome through the activity's
 * static setResult helper. Status 202 with a payload converts it with Gson into a RespScanner kept
 * on the activity and reports success. Status 401 shows a not-logged-in warning, and any other
 * status reports failure.
 */
package app.officer.callbacks;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerEhacLaserScannerActivity;
import com.mivavia.inahac.Model.Response.RespScanner;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.Severity;
import app.model.RestData;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// callback hasil scan slip di OfficerEhacLaserScannerActivity.
public final class ScannerResultCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public final OfficerEhacLaserScannerActivity activity;

    public ScannerResultCallback(OfficerEhacLaserScannerActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer code, RestData response) {
        AppFunc appFunc;
        OfficerEhacLaserScannerActivity activity;
        int status = ((Number) code).intValue();
        RestData restData = (RestData) response;

        // Success here is 202, not the 200 used by the login check.
        if (status != 202) {
            // A 401 only shows the warning and never calls setResult, so no failure result is
            // shown for it.
            if (status != 401) {
                OfficerEhacLaserScannerActivity.setResult(this.activity, false);
            } else {
                activity = this.activity;
                appFunc = activity.appFunc;
                if (appFunc != null) {
                    AppFunc.userMsgDefaults(appFunc,
                            activity.getString(R.string.app_not_login),
                            Severity.WARNING, null, null, 12);
                }
            }
        } else if (restData != null) {
            // A 202 with no body or no datas falls through without calling setResult at all.
            Object datas = restData.getDatas();
            if ((datas != null)) {
                activity = this.activity;
                // scanResult is stored before setResult(true), so it is already set when the
                // success view is shown.
                activity.scanResult = (RespScanner) AppUtils.convertWithGson(
                        datas, new Gson(), RespScanner.class);
                activity = this.activity;
                OfficerEhacLaserScannerActivity.setResult(activity, true );
            }
        }
        return Unit.INSTANCE;
    }
}
