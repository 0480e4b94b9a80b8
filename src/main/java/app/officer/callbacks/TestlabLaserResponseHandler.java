/*
 * Handles the laboratory info reply. A 200 calls maybeRefreshChipper(true) on the activity's
 * loadingHelper session store when that store exists, and any other code shows the not-logged-in
 * warning.
 */
package app.officer.callbacks;

import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;

import com.mivavia.inahac.Activity.Officer.OfficerTestlabLaserScannerActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Response handler for laboratory info fetch.
 */
public final class TestlabLaserResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final OfficerTestlabLaserScannerActivity activity;

    public TestlabLaserResponseHandler(OfficerTestlabLaserScannerActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer call, RestData src) {
        int callbackCode = call;

        // Every non-200 code, not just 401, gets the not-logged-in message, and the response body
        // is never read.
        if (callbackCode != 200) {
            // STATUS MSG
            AppFunc af = activity.appFunc;
            if (af != null) {
                AppFunc.userMsgDefaults(af, activity.getString(R.string.app_not_login), Severity.WARNING, null, null, 12);
            }
        } else {
            // SESSION OK, UPDATE
            SessionStore ssm = activity.loadingHelper;
            if (ssm != null) ssm.maybeRefreshChipper(true);
        }

        return Unit.INSTANCE;
    }
}
