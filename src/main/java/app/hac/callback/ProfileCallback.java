/*
 * Handles the response of a profile request made from ProfileActivity, and every path dismisses
 * the loader. A 202 also saves the load time in sessionManager's preferences and touches the
 * stamp. A 405 or 503 hands over to ProfileDelay with 500L, and other statuses or failures show a
 * warning through appFunc.
 */
package app.hac.callback;

import android.content.SharedPreferences;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.dialog.Severity;

import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "unused", "RedundantSuppression", "CascadeIf" })
public final class ProfileCallback implements Callback<ResponseBody> {
    public final LoadingDialog loader;
    public final ProfileActivity activity;

    public ProfileCallback(LoadingDialog loader, ProfileActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int code = response.raw().code();
        switch (code) {
            // A 202 shows no message, and the page stays as it is.
            case 202: {
                // Save load time and mark session fresh
                if (activity.sessionManager != null) {
                    SharedPreferences sp = activity.sessionManager.prefs;
                    // The time is stored in whole seconds, so 12,345 ms becomes 12. apply updates
                    // the in-memory preferences at once and writes to disk later.
                    sp.edit().putLong("loadtime", System.currentTimeMillis() / 1000L).apply();
                }
                if (activity.sessionManager != null) activity.sessionManager.touchStamp();
                // Here the loader is dismissed only after the preference write and the stamp,
                // while the other branches dismiss it first.
                loader.dismiss();
                break;
            }
            case 503: {
                loader.dismiss();
                // Kind 1 stands for a 503 and kind 0 for a 405; ProfileDelay treats both the same.
                AppUtils.Companion.makedelaymSecond(500L, new ProfileDelay(1, this));
                break;
            }
            case 405: {
                loader.dismiss();
                AppUtils.Companion.makedelaymSecond(500L, new ProfileDelay(0, this));
                break;
            }
            // Any other status, including 200, ends here.
            default: {
                loader.dismiss();
                if (activity.appFunc != null) {
                    AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server2)
                            , Severity.WARNING, null,
                            null, 12);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        loader.dismiss();
        if (activity.appFunc != null) {
            // Failures use WARNING here, where EditNext1Callback and EditNext2Callback use DANGER.
            AppFunc.userMsgDefaults(activity.appFunc, activity.getString(R.string.app_failed_server)
                    , Severity.WARNING, null,
                    null, 12);
        }
    }

}
