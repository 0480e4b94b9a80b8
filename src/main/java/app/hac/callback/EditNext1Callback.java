/*
 * Turns the HTTP status of a request into the next step for HacFormEditNext1Activity, using
 * EditNext1Delay for any step that is deferred. A 202 defers a reload of the visit list, while a
 * 405 or 503 defers a return to the menu. Any other status, or a transport failure, only shows a
 * message through the activity's appFunc.
 */
package app.hac.callback;

import app.context.AppUtils;
import app.dialog.Severity;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "unused", "UnnecessaryLocalVariable", "CascadeIf" })
public final class EditNext1Callback implements Callback<ResponseBody> {

    // EditNext1Delay reads this field after casting its owner back to this class.
    public final HacFormEditNext1Activity activity;
    public EditNext1Callback(HacFormEditNext1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The code is taken from the raw OkHttp response, so a 202 is matched exactly and is not
        // folded into a general success check.
        int code = response.raw().code();
        if (code == 503) {
            AppUtils.Companion.makedelaymSecond(500L, new EditNext1Delay(2, this));
        }
        else if (code == 405) {
            AppUtils.Companion.makedelaymSecond(500L, new EditNext1Delay(1, this));
        }
        else if (code == 202) {
            AppUtils.Companion.makedelaySecond(1, new EditNext1Delay(0, this));
            // This runs straight after scheduling, so the stamp is touched before the deferred
            // reload fires.
            if (activity.refreshHelper != null) activity.refreshHelper.touchStamp();
        } else {
            // When appFunc is null, an unmatched status is dropped without any message.
            if (activity.appFunc != null) {
                AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (activity.appFunc != null) {
            AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server)
                    , Severity.DANGER, null,
                    null, 12);
        }
    }
}
