/*
 * Handles the server reply to a submission from HacFormNext2Activity, and the loading dialog is
 * dismissed in every branch and in onFailure. Status 202 touches the session stamp, shows a thanks
 * dialog, and passes it to DismissAndGoHomeAction after one second. Status 401 shows a session
 * dialog. Statuses 405 and 503 call openMentenActivity after 500 ms. Any other status shows an
 * app_failed_server warning.
 */
package app.hac.callback;

import android.app.Dialog;

import com.mivavia.inahac.Activity.ui.visitor.HacFormNext2Activity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.Severity;

public final class HacFormNext2Callback implements retrofit2.Callback<okhttp3.ResponseBody> {
  public final HacFormNext2Activity activity;
  public final LoadingDialog loadingDialog;

  public HacFormNext2Callback(HacFormNext2Activity activity, LoadingDialog loadingDialog) {
    this.activity = activity;
    this.loadingDialog = loadingDialog;
  }

  @Override
  public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
    Severity severity = Severity.WARNING;


    // The status is read from the raw response code.
    switch (response.raw().code()) {
      case 202:
        loadingDialog.dismiss();

        if (activity.session != null) activity.session.touchStamp();

        {
          Dialog successDialog = new Dialog(activity);
          successDialog.setContentView(R.layout._dialog_confirm_thanks);
          app.util.AppUtils.showDialogWithBackground(successDialog.getWindow(), 0, successDialog, false);

          AppUtils.Companion.makedelaySecond(1, new DismissAndGoHomeAction(activity, successDialog));
        }
        break;

      case 401:
        loadingDialog.dismiss();
        if (activity.appFunc != null)
          activity.appFunc.showCommonDialog(activity.getString(R.string.off_sess), severity, new IntListener() {
            @Override
            public void onValue(int i) {
              // Unlike HacFormIdEditNextCallback, this listener does not check the value. Any
              // value the dialog reports shows a loading dialog and schedules Next2Escape one
              // second later.
              LoadingDialog showLoadingDialog = new LoadingDialog();
              showLoadingDialog.show(activity, true, null,
                  activity.getResources().getString(R.string.app_working), false, null);
              AppUtils.Companion.makedelaySecond(1, new Next2Escape(activity, showLoadingDialog));
            }
          }, 1);
        break;

      case 503:
        loadingDialog.dismiss();

        // 503 sends kind 1 and 405 sends kind 0, and DelayedRetry handles the two kinds
        // identically.
        AppUtils.Companion.makedelaymSecond(500L, new DelayedRetry(1, this));
        break;

      case 405:
        loadingDialog.dismiss();

        AppUtils.Companion.makedelaymSecond(500L, new DelayedRetry(0, this));
        break;

      default:
        loadingDialog.dismiss();
        // Unknown codes here show app_failed_server rather than app_failed_server2. onFailure also
        // uses WARNING rather than DANGER.
        if (activity.appFunc != null)
          AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server), severity, null, null, 12);
    }
  }

  @Override
  public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
    loadingDialog.dismiss();
    if (activity.appFunc != null)
      AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
  }
}
