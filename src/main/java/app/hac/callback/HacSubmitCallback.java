/*
 * Retrofit callback for a HAC submission from HacActivity that, once the server accepts it,
 * refreshes the session timestamp and reloads the activity through setupSwipeRefresh. Each branch
 * first dismisses the LoadingDialog; other outcomes show a login dialog on 401 or a server error
 * message through the optional AppFunc.
 */
package app.hac.callback;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

public final class HacSubmitCallback implements retrofit2.Callback<RestData> {
    public final HacActivity activity;
    public final LoadingDialog loadingDialog;

    public HacSubmitCallback(HacActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFailure(retrofit2.Call<RestData> call, Throwable t) {
        // A transport failure shows app_failed_server, a different text from the
        // app_failed_server2 used for unexpected statuses.
        this.loadingDialog.dismiss();

        AppFunc appFunc = this.activity.appFunc;
        if (appFunc != null) {
            AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
        }

    }

    @Override
    public void onResponse(retrofit2.Call<RestData> call, retrofit2.Response<RestData> response) {
        switch (response.raw().code()) {
            // Only status 202 counts as success here; a 200 goes to the default branch and shows
            // the failed_server2 message.
            case 202:
                this.loadingDialog.dismiss();
                SessionStore session = this.activity.prefHelper;
                if (session != null) {
                    session.touchStamp();
                }

                // No response body is read; the activity reloads its own data instead.
                this.activity.setupSwipeRefresh();
                break;
            case 401:

                this.loadingDialog.dismiss();

                AppFunc loginFunc = this.activity.appFunc;
                if (loginFunc != null) {

                    loginFunc.showCommonDialog(this.activity.getString(R.string.app_not_login), Severity.WARNING, this.activity, 100);
                }
                break;
            default:

                this.loadingDialog.dismiss();

                AppFunc serverFunc = this.activity.appFunc;
                if (serverFunc != null) {

                    AppFunc.userMsgDefaults(serverFunc, this.activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }
        }

    }

}
