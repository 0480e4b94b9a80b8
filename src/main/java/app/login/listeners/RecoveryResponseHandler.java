/*
 * Handles the reply to LoginRecoveryActivity's recovery request, and every branch first dismisses
 * the loading dialog. 202 reports success in a dialog. 503 and 405 run a LoginRecoveryCloseAction
 * after 500 ms, with selectors 1 and 0. Any other code shows the server-failure text as a message.
 * The reply body is never read. A null appFunc means no feedback is shown.
 */
package app.login.listeners;

import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.RestData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class RecoveryResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public final LoginRecoveryActivity activity;

    public final LoadingDialog params;

    public RecoveryResponseHandler(LoginRecoveryActivity activity, LoadingDialog params) {
        super(2);
        this.activity=activity;
        this.params=params;
    }

    @Override
    public Unit invoke(Integer integer, RestData data) {
        int code = integer;
        RestData result = data;

        switch (code) {
            case 202:
                params.dismiss();
                AppFunc appFunc = activity.appFunc;
                if (appFunc != null) {
                    // Success goes through showCommonDialog with the activity and mode 1, not
                    // through an in-place message.
                    appFunc.showCommonDialog(activity.getString(R.string.login_recover_msg_success), Severity.INFO, activity, 1);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 503:
                params.dismiss();
                // The delayed action gets this handler and selector 1, and the 405 branch uses 0.
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginRecoveryCloseAction(1, this));
                return Unit.INSTANCE;
            case 405:
                params.dismiss();
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginRecoveryCloseAction(0, this));
                return Unit.INSTANCE;
            default:
                params.dismiss();
                AppFunc appFunc2 = activity.appFunc;
                if (appFunc2 != null) {
                    // This is an in-place message through userMsgDefaults, not the dialog used for
                    // success.
                    AppFunc.userMsgDefaults(appFunc2, activity.getString(R.string.app_failed_server2), Severity.DANGER, null, null, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
