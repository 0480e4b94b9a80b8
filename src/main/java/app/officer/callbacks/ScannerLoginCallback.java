/*
 * Handles the reply to the login check made by the laser scanner activity. A non-200 status shows
 * a not-logged-in warning through the activity's AppFunc when one exists. A 200 status asks the
 * activity's SessionStore to refresh by calling maybeRefreshChipper(true).
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerEhacLaserScannerActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.Severity;
import app.dialog.SessionStore;
import app.model.RestData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// callback cek login di OfficerEhacLaserScannerActivity
public final class ScannerLoginCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public final OfficerEhacLaserScannerActivity activity;

    public ScannerLoginCallback(OfficerEhacLaserScannerActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer code, RestData response) {
        int i = ((Number) code).intValue();
        RestData restData = (RestData) response;
        // Only an exact 200 counts as logged in.
        if (i != 200) {
            OfficerEhacLaserScannerActivity activity = this.activity;
            AppFunc appFunc = activity.appFunc;
            if (appFunc != null) {
                AppFunc.userMsgDefaults(appFunc,
                        activity.getString(R.string.app_not_login),
                        Severity.WARNING, null, null, 12);
            }
        } else {
            // Nothing happens when the activity has no loading store.
            SessionStore loading = this.activity.loading;
            if (loading != null) {
                loading.maybeRefreshChipper(true);
            }
        }
        return Unit.INSTANCE;
    }
}
