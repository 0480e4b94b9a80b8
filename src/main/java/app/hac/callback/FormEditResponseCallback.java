/*
 * Handles the Retrofit reply to a request made from HacActivity and dismisses the loading dialog
 * on every outcome. Only HTTP 200 with a body that converts to EditData goes on: the session stamp
 * is touched, stored data is cleared, and HacFormEditActivity starts with the datas under the
 * "data" extra. A 401 shows the not-logged-in dialog with request code 100 and HacActivity as
 * listener. Other codes and transport failures show a warning message.
 */
package app.hac.callback;

import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.edit.EditData;
import app.model.RestData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FormEditResponseCallback implements Callback<RestData> {
    public final HacActivity activity;
    public final LoadingDialog progressDialog;

    @Override
    public void onResponse(Call<RestData> call, Response<RestData> response) {
        // The status is read from the raw OkHttp response. Any code other than 200 or 401,
        // including a 2xx such as 201, reaches the default server-failure message.
        switch (response.raw().code()) {
            case 200:
                progressDialog.dismiss();
                SessionStore prefHelper = activity.prefHelper;
                if (prefHelper != null) {
                    prefHelper.touchStamp();
                }
                RestData respons = response.body();
                if (respons != null) {
                    Gson gson = new Gson();
                    // Serialising RestData back to JSON and parsing it again turns the generic
                    // body into the typed EditData. A null body or null result ends the handler
                    // silently, with the dialog already closed.
                    EditData dataresponse = gson.fromJson(gson.toJson(respons), EditData.class);
                    if (dataresponse != null) {
                        SessionStore store = activity.prefHelper;
                        if (store != null) {
                            store.clearData();
                        }
                        Intent intent = new Intent(activity, HacFormEditActivity.class);
                        intent.putExtra("data", dataresponse.getDatas());
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            case 401:
                progressDialog.dismiss();
                AppFunc af2 = activity.appFunc;
                if (af2 != null) {
                    String string2 = activity.getString(R.string.app_not_login);
                    af2.showCommonDialog(string2, Severity.WARNING, activity, 100);
                    return;
                }
                return;
            default:
                progressDialog.dismiss();
                AppFunc af3 = activity.appFunc;
                if (af3 != null) {
                    AppFunc.userMsgDefaults(af3, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(Call<RestData> call, Throwable t) {
        this.progressDialog.dismiss();
        AppFunc af = this.activity.appFunc;
        if (af != null) {
            AppFunc.userMsgDefaults(af, this.activity.getString(R.string.app_failed_server), Severity.WARNING, null, null, 12);
        }
    }

    public FormEditResponseCallback(HacActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
