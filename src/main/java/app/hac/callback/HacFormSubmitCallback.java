/*
 * Retrofit callback for a HAC form request made from HacActivity; each outcome first dismisses the
 * shared LoadingDialog and then either opens HacFormIdActivity or reports through the activity's
 * AppFunc. A 200 body is re-read as NewData by serialising the generic RestData to JSON and
 * parsing it back, and its reshac value decides between the limit message and the form. A 401
 * opens the login dialog, while any other status or a transport failure shows a server error
 * message. AppFunc and the session store are nullable on the activity and are skipped when absent.
 */
package app.hac.callback;

import android.content.Intent;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.news.NewData;
import app.model.RestData;
import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.Model.Response.Hacnew.Newdatas;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class HacFormSubmitCallback implements retrofit2.Callback<RestData> {
    public final HacActivity activity;
    public final LoadingDialog loadingDialog;

    public HacFormSubmitCallback(HacActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFailure(retrofit2.Call<RestData> call, Throwable t) {
        // A transport or conversion failure has no status code, so the generic failed_server text
        // is used rather than the failed_server2 text used for unexpected statuses.
        this.loadingDialog.dismiss();

        AppFunc appFunc = this.activity.appFunc;
        if (appFunc != null) {
            AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
        }

    }

    @Override
    public void onResponse(retrofit2.Call<RestData> call, retrofit2.Response<RestData> response) {
        // Branches on the exact raw HTTP status, so only 200 reaches the parsing path; other 2xx
        // codes such as 201 fall to default.
        switch (response.raw().code()) {
            case 200:
                this.loadingDialog.dismiss();
                SessionStore session = this.activity.prefHelper;
                if (session != null) {
                    // The session timestamp is refreshed on any 200, even if the body later proves
                    // empty.
                    session.touchStamp();
                }

                RestData body = response.body();
                if (body != null) {
                    // The Gson round trip maps the untyped RestData into NewData; a null body or
                    // null parse result ends the handler with only the dialog dismissed.
                    NewData newData = new Gson().fromJson(new Gson().toJson(body), NewData.class);
                    if (newData != null) {

                        SessionStore currentSession = this.activity.prefHelper;
                        if (currentSession != null) {
                            // Session data is cleared before reshac and maxhac are checked, so it
                            // stays cleared even if one of them is missing and checkNotNull
                            // throws.
                            currentSession.clearData();
                        }
                        Newdatas datas = newData.getDatas();
                        Integer respNoValue = datas != null ? datas.getReshac() : null;
                        // checkNotNull throws NullPointerException when datas or reshac is null;
                        // maxhac gets the same check below.
                        Intrinsics.checkNotNull(respNoValue);
                        int respNo = respNoValue;
                        Integer maxHacValue = newData.getDatas().getMaxhac();
                        Intrinsics.checkNotNull(maxHacValue);
                        int maxHac = maxHacValue;
                        // A reshac of 0 opens no form; instead the form_hac_limit template is
                        // filled with maxhac, e.g. maxhac 3 is passed in as the string "3".
                        if (respNo == 0) {
                            AppFunc appFunc = this.activity.appFunc;
                            if (appFunc != null) {
                                String format = String.format(this.activity.getString(R.string.form_hac_limit), Arrays.copyOf(new Object[]{String.valueOf(maxHac)}, 1));
                                AppFunc.userMsgDefaults(appFunc, format, Severity.DANGER, null, null, 12);
                            }
                        } else {
                            Intent intent = new Intent(this.activity, HacFormIdActivity.class);
                            // The whole Newdatas object goes under "data" for HacFormIdActivity to
                            // read.
                            intent.putExtra("data", newData.getDatas());
                            this.activity.startActivity(intent);
                        }
                    }
                }
                break;
            case 401:

                this.loadingDialog.dismiss();

                AppFunc loginFunc = this.activity.appFunc;
                if (loginFunc != null) {
                    // A 401 uses showCommonDialog, with the activity and code 100, instead of a
                    // plain userMsgDefaults message.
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
