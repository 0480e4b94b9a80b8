/*
 * Handles the submit response of HacFormEditNext2Activity; every status and the failure path
 * dismiss the given loader before deciding where the user goes. A 202 shows a thank-you dialog and
 * then reaches HacActivity through EditNext2Home. A 405 or 503 goes through EditNext2Delay to
 * openMentenActivity. A 401 offers a session dialog whose answer 9 leads through EditNext2Escape
 * to EscapeActivity, and other outcomes only show a message.
 */
package app.hac.callback;

import android.app.Dialog;

import app.context.AppUtils;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.Severity;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext2Activity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "unused", "CascadeIf", "RedundantSuppression" })
public final class EditNext2Callback implements Callback<ResponseBody> {
    public final HacFormEditNext2Activity activity;
    // The caller owns this loader and has already shown it; every branch of both callback methods
    // dismisses it.
    public final LoadingDialog loader;

    public EditNext2Callback(HacFormEditNext2Activity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
        int code = resp.raw().code();
        if (code == 202) {
            loader.dismiss();
            if (activity.prefs != null) activity.prefs.touchStamp();
            // Show the thank-you dialog, then go back to HacActivity
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout._dialog_confirm_thanks);
            app.util.AppUtils.showDialogWithBackground(dialog.getWindow(), 0, dialog, false);
            // EditNext2Home gets the dialog and dismisses it before leaving, so the thank-you
            // screen stays up until that deferred step runs.
            AppUtils.Companion.makedelaySecond(1, new EditNext2Home(activity, dialog));
        } else if (code == 503) {
            loader.dismiss();
            // Kind 1 marks a 503 and kind 0 a 405; EditNext2Delay handles both the same way.
            AppUtils.Companion.makedelaymSecond(500L, new EditNext2Delay(1, this));
        } else if (code == 405) {
            loader.dismiss();
            AppUtils.Companion.makedelaymSecond(500L, new EditNext2Delay(0, this));
        } else if (code == 401) {
            // Session expired (unauthorized)
            loader.dismiss();
            // The loader is already gone here, so the session dialog shows with no spinner behind
            // it. Without appFunc, a 401 only closes the loader.
            if (activity.appFunc != null) {
                activity.appFunc.showCommonDialog(activity.getString(R.string.off_sess), Severity.WARNING,
                        new IntListener() {
                            @Override
                            public void onValue(int p) {
                                // Only listener value 9 continues; any other value leaves the user
                                // on this screen.
                                if (p == 9) {
                                    // A fresh loader covers the deferred jump, and EditNext2Escape
                                    // dismisses it before starting EscapeActivity.
                                    LoadingDialog escapeLoader = new LoadingDialog();
                                    escapeLoader.show(activity, true, null,
                                            activity.getResources().getString(R.string.app_working), false, null);
                                    AppUtils.Companion.makedelaySecond(1, new EditNext2Escape(activity, escapeLoader));
                                }
                            }
                        }, 9);
            }
        } else {
            // This covers every status not matched above, including other 2xx codes such as 200.
            loader.dismiss();
            if (activity.appFunc != null) {
                AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server2)
                        , Severity.WARNING, null,
                        null, 12);
            }
        }
    }

    /** Request failed (network error or unexpected exception) */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This uses DANGER, where unmatched statuses use WARNING.
        loader.dismiss();
        if (activity.appFunc != null) {
            AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server)
                    , Severity.DANGER, null,
                    null, 12);
        }
    }
}
