/*
 * Handles the server reply to a request from HacFormEditNext1Activity. Status 202 schedules a
 * reload of the visit list one second later and touches the refresh helper's stamp. Statuses 405
 * and 503 schedule a return to the menu after 500 ms through DelayedAction. Any other status, or a
 * transport failure, shows an error message through appFunc.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.context.AppUtils;
import app.dialog.Severity;

public final class HacFormEditNext1Callback implements retrofit2.Callback<okhttp3.ResponseBody> {
  public final HacFormEditNext1Activity activity;

  public HacFormEditNext1Callback(HacFormEditNext1Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
    if (response.raw().code() == 202) {
      AppUtils.Companion.makedelaySecond(1, new DelayedAction(0, this));

      if (activity.refreshHelper != null) activity.refreshHelper.touchStamp();
    } else if (response.raw().code() == 405) {
      AppUtils.Companion.makedelaymSecond(500L, new DelayedAction(1, this));
    } else if (response.raw().code() == 503) {
      AppUtils.Companion.makedelaymSecond(500L, new DelayedAction(2, this));
    } else {
      // Other codes, including other 2xx codes, get the app_failed_server2 text as a warning.
      // onFailure uses app_failed_server as a danger message.
      if (activity.appFunc != null)
        AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
    }
  }

  @Override
  public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
    if (activity.appFunc != null)
      AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server), Severity.DANGER, null, null, 12);
  }
}
