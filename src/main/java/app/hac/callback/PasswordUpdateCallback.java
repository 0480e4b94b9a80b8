/*
 * Reports the outcome of a password update started from ProfileActivity, dismissing the loading
 * dialog on every path. HTTP 202 shows a success dialog with request code 8 and ProfileActivity as
 * listener. Both 405 and 503 schedule RetryAction, which after 500 ms calls the activity's
 * openMentenActivity. Any other status shows the update-failed warning.
 */
package app.hac.callback;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.context.AppUtils;

import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PasswordUpdateCallback implements Callback<ResponseBody> {
    public final ProfileActivity activity;
    public final LoadingDialog progressDialog;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // 202 is the only success code here. A 200 or 204 would show the update-failed text.
        switch (response.raw().code()) {
            case 202:
                progressDialog.dismiss();
                AppFunc af = activity.appFunc;
                if (af != null) {
                    String string = activity.getString(R.string.txt_msg_update_pass_updatesuccess);
                    af.showCommonDialog(string, Severity.INFO, activity, 8);
                    return;
                }
                return;
            case 405:
                progressDialog.dismiss();
                AppUtils.Companion.makedelaymSecond(500L, new RetryAction(0, this));
                return;
            case 503:
                progressDialog.dismiss();
                AppUtils.Companion.makedelaymSecond(500L, new RetryAction(1, this));
                return;
            default:
                progressDialog.dismiss();
                AppFunc af2 = activity.appFunc;
                if (af2 != null) {
                    AppFunc.userMsgDefaults(af2, activity.getString(R.string.txt_msg_update_pass_updatefail), Severity.WARNING, null, null, 12);
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.progressDialog.dismiss();
        AppFunc af = this.activity.appFunc;
        if (af != null) {
            // A transport or conversion failure uses DANGER severity, while a non-success status
            // in onResponse uses WARNING.
            AppFunc.userMsgDefaults(af, this.activity.getString(R.string.app_failed_server), Severity.DANGER, null, null, 12);
        }
    }

    public PasswordUpdateCallback(ProfileActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    // Delayed action run after a 405 or 503 response.
    public static final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * 0 marks a 405 and 1 a 503, and both run the same openMentenActivity call with the
         * activity as receiver and argument. Other values reach throw null and raise
         * NullPointerException.
         */
        public final int mode;
        public final Object owner;

        @Override
        public Unit invoke() {
            switch (mode) {
                case 0:
                    ((PasswordUpdateCallback) this.owner).activity.openMentenActivity(((PasswordUpdateCallback) this.owner).activity);
                    break;
                case 1:
                    ((PasswordUpdateCallback) this.owner).activity.openMentenActivity(((PasswordUpdateCallback) this.owner).activity);
                    break;
                default:
                    throw null;
            }
            return Unit.INSTANCE;
        }

        public RetryAction(int mode, Object owner) {
            super(0);
            this.mode = mode;
            this.owner = owner;
        }
    }
}
