/*
 * Handles the reply to a camera lab scan, where 202 means accepted. scanSent is reset to false in
 * every branch. A 401 only shows a warning and keeps the screen open, while any other failure
 * finishes with a false result. An accepted reply with data stores the decoded RespTestlabScanner
 * and finishes with true.
 */
package app.officer.callbacks;

import app.dialog.Severity;
import app.model.RestData;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerTestlabCameraScannerActivity;
import com.mivavia.inahac.Model.Response.RespTestlabScanner;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Response handler for camera-based laboratory scan.
 */
public final class TestlabCameraResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final OfficerTestlabCameraScannerActivity activity;

    public TestlabCameraResponseHandler(OfficerTestlabCameraScannerActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer call, RestData src) {
        int callbackCode = call;

        if (callbackCode != 202) {
            if (callbackCode == 401) {
                // STATUS MSG
                activity.scanSent = false;
                AppFunc af = activity.appFunc;
                if (af != null) {
                    AppFunc.userMsgDefaults(af, activity.getString(R.string.app_not_login), Severity.WARNING, null, null, 12);
                }
            } else {
                activity.scanSent = false;
                OfficerTestlabCameraScannerActivity.finishWithResult(activity, false);
            }

        } else {
            // RESET
            activity.scanSent = false;

            // An accepted reply without a body or data sets nothing and leaves the activity open.
            if (src != null) {
                Object obj = src.getDatas();
                if (obj != null) {
                    // ENTITY IS TEST LAB
                    Gson gsn = new Gson();
                    RespTestlabScanner scanResp = (RespTestlabScanner) AppUtils.convertWithGson(obj, gsn,
                            RespTestlabScanner.class);
                    // scanResult is stored before finishWithResult, so the result is in place when
                    // the activity finishes.
                    activity.scanResult = scanResp;
                    OfficerTestlabCameraScannerActivity.finishWithResult(activity, true);
                }
            }

        }

        return Unit.INSTANCE;
    }
}
