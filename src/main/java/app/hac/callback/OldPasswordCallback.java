/*
 * Retrofit callback for ProfileActivity that fetches the stored old password before a password
 * change. On a 200, the body's datas are converted with Gson into
 * ProfileActivity.OldPasswordHolder, the value is saved on the activity, and the update-password
 * dialog is shown. A 401 or an unexpected status shows a plain message through the optional
 * AppFunc, and a transport failure shows the generic server failure text; each path dismisses the
 * LoadingDialog.
 */
package app.hac.callback;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;
import app.util.AppUtils;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OldPasswordCallback implements Callback<RestData> {

    public final ProfileActivity activity;
    public final LoadingDialog loadingDialog;

    public OldPasswordCallback(ProfileActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<RestData> call, Response<RestData> response) {
        switch (response.raw().code()) {
            case 200:
                SessionStore session = this.activity.sessionManager;
                if (session != null) {
                    // The session timestamp is refreshed before the dialog is dismissed, the
                    // reverse of the order in the Hac callbacks.
                    session.touchStamp();
                }

                this.loadingDialog.dismiss();

                RestData body = response.body();
                if (body != null) {
                    // A null body or null datas ends the 200 path without showing the dialog.
                    Object user = body.getDatas();
                    if (user != null) {
                        ProfileActivity profile = this.activity;
                        ProfileActivity.OldPasswordHolder holder = (ProfileActivity.OldPasswordHolder) AppUtils.convertWithGson(user, new Gson(), ProfileActivity.OldPasswordHolder.class);
                        String oldPass = holder.getOldPass();
                        // checkNotNull throws NullPointerException when the holder carries no old
                        // password, so the dialog opens only with a value set.
                        Intrinsics.checkNotNull(oldPass);
                        profile.oldPassword = oldPass;

                        if (this.activity.oldPassword != null) {
                            this.activity.showUpdatePassDialog(this.activity);
                        }

                    }
                }

                break;
            case 401:

                this.loadingDialog.dismiss();

                ProfileActivity loginActivity = this.activity;
                AppFunc loginFunc = loginActivity.appFunc;
                if (loginFunc != null) {

                    // Unlike the Hac callbacks, a 401 here shows a plain message through
                    // userMsgDefaults rather than showCommonDialog.
                    AppFunc.userMsgDefaults(loginFunc, loginActivity.getString(R.string.app_not_login), Severity.WARNING, null, null, 12);
                }
                break;
            default:

                this.loadingDialog.dismiss();

                ProfileActivity serverActivity = this.activity;
                AppFunc serverFunc = serverActivity.appFunc;
                if (serverFunc != null) {

                    AppFunc.userMsgDefaults(serverFunc, serverActivity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                }

        }

    }

    @Override
    public void onFailure(Call<RestData> call, Throwable t) {
        this.loadingDialog.dismiss();

        AppFunc appFunc = this.activity.appFunc;
        if (appFunc != null) {
            AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
        }

    }


}
