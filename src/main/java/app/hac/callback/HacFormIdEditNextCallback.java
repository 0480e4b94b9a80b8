/*
 * Handles the server reply to a submission from HacFormIdEditNextActivity, and each branch
 * dismisses the supplied loading dialog first. Status 202 touches the user session stamp, shows a
 * thanks dialog, and one second later hands that dialog to IdEditDismissAndGoHomeAction. Status
 * 401 shows a session dialog whose action 9 leads to NavigateToEscapeAction. Statuses 405 and 503
 * open the main menu after 500 ms. Other codes and transport failures show an error through
 * appFunc.
 */
package app.hac.callback;

import android.app.Dialog;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.Severity;

public final class HacFormIdEditNextCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
  public final HacFormIdEditNextActivity activity;
  public final LoadingDialog loadingDialog;

  public HacFormIdEditNextCallback(HacFormIdEditNextActivity activity, LoadingDialog loadingDialog) {
    this.activity = activity;
    this.loadingDialog = loadingDialog;
  }

  @Override
  public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
    // Used by the 401 dialog and by the default message; onFailure uses DANGER instead.
    Severity severity = Severity.WARNING;


    switch (response.raw().code()) {
      case 202:
        loadingDialog.dismiss();

        if (activity.userSession != null) activity.userSession.touchStamp();

        {
          Dialog successDialog = new Dialog(activity);
          successDialog.setContentView(R.layout._dialog_confirm_thanks);
          // The dialog is shown before the delayed action is scheduled, so the action runs one
          // second later with the dialog that is already on screen.
          app.util.AppUtils.showDialogWithBackground(successDialog.getWindow(), 0, successDialog, false);

          AppUtils.Companion.makedelaySecond(1, new IdEditDismissAndGoHomeAction(activity, successDialog));
        }
        break;

      case 401:
        loadingDialog.dismiss();
        if (activity.appFunc != null) {
          String string = activity.getString(R.string.off_sess);

          IntListener listener = new IntListener() {
            @Override
            public void onValue(int value) {
              // Only the action value 9, the code passed to showCommonDialog below, starts the
              // loading dialog and escape. Other values do nothing.
              if (value == 9) {
                // A fresh loading dialog covers the one second before NavigateToEscapeAction runs
                // with it.
                LoadingDialog showLoadingDialog = new LoadingDialog();
                showLoadingDialog.show(activity, true, null,
                    activity.getResources().getString(R.string.app_working), false, null);
                AppUtils.Companion.makedelaySecond(1, new NavigateToEscapeAction(activity, showLoadingDialog));
              }
            }
          };
          activity.appFunc.showCommonDialog(string, severity, listener, 9);
        }
        break;


      case 503:
        loadingDialog.dismiss();

        // 503 passes kind 1 and 405 passes kind 0; DelayedRetryIdEdit handles both kinds the same
        // way.
        AppUtils.Companion.makedelaymSecond(500L, new DelayedRetryIdEdit(1, this));
        break;

      case 405:
        loadingDialog.dismiss();

        AppUtils.Companion.makedelaymSecond(500L, new DelayedRetryIdEdit(0, this));
        break;


      default:
        loadingDialog.dismiss();
        // If appFunc is null, the response ends with no message shown.
        if (activity.appFunc != null)
          AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server2), severity, null, null, 12);
    }
  }

  @Override
  public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
    loadingDialog.dismiss();
    if (activity.appFunc != null)
      AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server), Severity.DANGER, null, null, 12);
  }
}
