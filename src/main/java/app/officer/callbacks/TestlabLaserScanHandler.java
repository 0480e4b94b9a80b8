/*
 * Handles the reply to a laser lab scan, where 202 means accepted. A 401 shows the not-logged-in
 * warning and any other failure calls showResult with false. An accepted reply with data stores
 * the decoded RespTestlabScanner and calls showResult with true. Unlike the camera handler, it
 * keeps no scanSent flag and calls showResult rather than finishWithResult.
 */
package app.officer.callbacks;

import app.dialog.Severity;
import app.model.RestData;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Officer.OfficerTestlabLaserScannerActivity;
import com.mivavia.inahac.Model.Response.RespTestlabScanner;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Response handler for laser scan result.
 */
public final class TestlabLaserScanHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final OfficerTestlabLaserScannerActivity activity;

    public TestlabLaserScanHandler(OfficerTestlabLaserScannerActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer call, RestData src) {
        int callbackCode = call;

        if (callbackCode != 202) {
            if (callbackCode == 401) {
                // STATUS MSG
                AppFunc af = activity.appFunc;
                if (af != null) {
                    AppFunc.userMsgDefaults(af, activity.getString(R.string.app_not_login), Severity.WARNING, null, null, 12);
                }
            } else {
                OfficerTestlabLaserScannerActivity.showResult(activity, false);
            }

        } else {

            // An accepted reply without a body or data calls nothing, so no result is shown.
            if (src != null) {
                Object obj = src.getDatas();
                if (obj != null) {
                    // ENTITY IS TEST LAB
                    Gson gsn = new Gson();
                    RespTestlabScanner scanResp = (RespTestlabScanner) AppUtils.convertWithGson(obj, gsn,
                            RespTestlabScanner.class);
                    // The decoded scan is stored on the activity before showResult is called.
                    activity.scanResult = scanResp;
                    OfficerTestlabLaserScannerActivity.showResult(activity, true);
                }
            }

        }

        return Unit.INSTANCE;
    }
}
