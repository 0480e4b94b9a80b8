/*
 * Retrofit callback that fetches one HAC record for HacActivity and opens it in ViewHacActivity. A
 * 200 body is converted from generic RestData to ViewData by a Gson JSON round trip, and its datas
 * are passed as the "data" extra with a custom open animation. Each branch dismisses the
 * LoadingDialog first; a 401 leads to the login dialog, and other statuses or transport failures
 * lead to a server error message through the activity's optional AppFunc.
 */
package app.hac.callback;

import android.app.Activity;
import android.content.Intent;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.view.ViewData;
import app.model.RestData;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

public final class HacViewCallback implements retrofit2.Callback<RestData> {

    public final HacActivity activity;
    public final LoadingDialog loadingDialog;

    public HacViewCallback(HacActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFailure(retrofit2.Call<RestData> call, Throwable t) {
        // Failure text differs from the default branch: app_failed_server here, app_failed_server2
        // for unexpected statuses.
        this.loadingDialog.dismiss();

        AppFunc appFunc = this.activity.appFunc;
        if (appFunc != null) {
            AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
        }

    }

    @Override
    public void onResponse(retrofit2.Call<RestData> call, retrofit2.Response<RestData> response) {
        // Exact status match: only 200 reaches the parsing path, and every other code except 401
        // falls to default.
        switch (response.raw().code()) {
            case 200:
                this.loadingDialog.dismiss();
                SessionStore session = this.activity.prefHelper;
                if (session != null) {
                    session.touchStamp();
                }

                RestData body = response.body();
                if (body != null) {
                    // A null body or null parse leaves the user on the current screen with the
                    // dialog already closed.
                    ViewData viewData = new Gson().fromJson(new Gson().toJson(body), ViewData.class);
                    if (viewData != null) {
                        Activity hostActivity = this.activity;
                        Intent intent = new Intent(hostActivity, ViewHacActivity.class);
                        intent.putExtra("data", viewData.getDatas());

                        hostActivity.startActivity(intent);
                        // Called right after startActivity so the two animation resources apply to
                        // this transition.
                        hostActivity.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
                    }
                }


                break;
            case 401:

                this.loadingDialog.dismiss();

                AppFunc loginFunc = this.activity.appFunc;
                if (loginFunc != null) {
                    // The activity is handed to showLoginMessage along with the text, unlike the
                    // plain userMsgDefaults calls.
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
