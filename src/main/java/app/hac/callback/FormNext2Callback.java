/*
 * Handles the reply to the submission from HacFormIdNext2Activity and always dismisses the
 * caller's loading dialog first. A 202 touches the session stamp and shows a thank-you dialog. A
 * 401 shows the session-expired message. Both 405 and 503 schedule RetryAction, which after 500 ms
 * calls HacFormIdNext2Activity.openMentenActivity. Any other code, and any transport failure,
 * shows the server-failure warning.
 */
package app.hac.callback;

import android.app.Dialog;

import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.context.AppUtils;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext2Activity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FormNext2Callback implements Callback<ResponseBody> {
    public final HacFormIdNext2Activity activity;
    public final LoadingDialog progressDialog;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only 202 counts as success in this callback. A 200 falls through to the default warning.
        switch (response.raw().code()) {
            case 202:
                progressDialog.dismiss();
                SessionStore session = activity.session;
                if (session != null) {
                    session.touchStamp();
                }
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout._dialog_confirm_thanks);
                app.util.AppUtils.showDialogWithBackground(dialog.getWindow(), 0, dialog, false);
                // The thanks dialog is built here and handed to IdNext2Home, which runs
                // after one second.
                AppUtils.Companion.makedelaySecond(1, new IdNext2Home(activity, dialog));
                return;
            case 401:
                progressDialog.dismiss();
                AppFunc af2 = activity.appFunc;
                if (af2 != null) {
                    String string = activity.getString(R.string.off_sess);
                    // On 401 nothing more happens until the user acknowledges the message. Then a
                    // loading dialog appears and IdNext2Escape runs one second later. With
                    // a null appFunc the user just stays on the form.
                    af2.showCommonDialog(string, Severity.WARNING, new IntListener() {
                        @Override
                        public void onValue(int response) {
                            HacFormIdNext2Activity hacActivity = activity;
                            int defaultValue = HacFormIdNext2Activity.DEFAULT_VALUE;
                            LoadingDialog loadingDialog = new LoadingDialog();
                            // A new LoadingDialog is created because progressDialog was already
                            // dismissed above. This new one is handed to IdNext2Escape.
                            loadingDialog.show(hacActivity, true, null,
                                    hacActivity.getResources().getString(R.string.app_working), false, null);
                            AppUtils.Companion.makedelaySecond(1, new IdNext2Escape(hacActivity, loadingDialog));
                        }
                    }, 1);
                    return;
                }
                return;
            case 405:
                progressDialog.dismiss();
                // The mode only records which status arrived, 0 for 405 and 1 for 503. RetryAction
                // performs the same openMentenActivity call for both.
                AppUtils.Companion.makedelaymSecond(500L, new RetryAction(0, this));
                return;
            case 503:
                progressDialog.dismiss();
                AppUtils.Companion.makedelaymSecond(500L, new RetryAction(1, this));
                return;
            default:
                progressDialog.dismiss();
                AppFunc af = activity.appFunc;
                if (af != null) {
                    AppFunc.userMsgDefaults(af, activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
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
            AppFunc.userMsgDefaults(af, this.activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
        }
    }

    public FormNext2Callback(HacFormIdNext2Activity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    // Delayed action run after a 405 or 503 response.
    public static final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Only 0 and 1 are handled. Any other value makes invoke execute throw null, which raises
         * NullPointerException.
         */
        public final int mode;
        /**
         * Holds the FormNext2Callback that scheduled the action and is cast back to reach its
         * activity. Any other object type causes ClassCastException when invoked.
         */
        public final Object owner;

        @Override
        public Unit invoke() {
            switch (mode) {
                case 0:
                    HacFormIdNext2Activity.openMentenActivity(((FormNext2Callback) this.owner).activity);
                    break;
                case 1:
                    HacFormIdNext2Activity.openMentenActivity(((FormNext2Callback) this.owner).activity);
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
