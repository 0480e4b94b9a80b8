/*
 * Handles the reply to a data submission, where 202 means accepted. The loading dialog is
 * dismissed in every branch. A 401 gives the not-logged-in warning and any other failure gives the
 * server-failed warning. A 202 refreshes the session stamp and shows a thanks dialog, which
 * DismissDialogAndReloadAction takes over after the delay.
 */
package app.officer.callbacks;

import android.app.Dialog;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;
import app.util.AppUtils;

import com.mivavia.inahac.Activity.Officer.OfficerDataActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Response handler for data fill submission.
 */
public final class DataResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final OfficerDataActivity activity;
    public final LoadingDialog loader;

    public DataResponseHandler(OfficerDataActivity activity, LoadingDialog loader) {
        super(2);
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public Unit invoke(Integer call, RestData src) {
        int callbackCode = call;

        // Only 202 counts as success here, so a 200 falls into the failure path and shows the
        // server-failed warning.
        if (callbackCode != 202) {
            if (callbackCode != 401) {
                loader.dismiss();
                // STATUS MSG
                AppFunc af = activity.appFunc;
                if (af != null) {
                    AppFunc.userMsgDefaults(af, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
            } else {
                // DISMISS DIALOG
                loader.dismiss();
                // STATUS MSG
                AppFunc af = activity.appFunc;
                if (af != null) {
                    AppFunc.userMsgDefaults(af, activity.getString(R.string.app_not_login), Severity.WARNING, null, null, 12);
                }
            }

        } else {
            // DISMISS DIALOG
            loader.dismiss();
            // SESSION OK, UPDATE
            SessionStore session = activity.session;
            // The session stamp is touched only after an accepted submission, before the thanks
            // dialog is built.
            if (session != null) session.touchStamp();
            // SHOW THANKS DIALOG
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout._dialog_confirm_thanks);
            // The thanks dialog is set up here, then handed to DismissDialogAndReloadAction via
            // makedelaySecond with 1.
            AppUtils.showDialogWithBackground(dialog.getWindow(), 0, dialog, false);
            app.context.AppUtils.Companion.makedelaySecond(1, new DismissDialogAndReloadAction(activity, dialog));
        }

        return Unit.INSTANCE;
    }
}
