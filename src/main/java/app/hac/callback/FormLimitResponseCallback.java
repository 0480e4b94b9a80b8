/*
 * Decides from the server reply whether HacActivity may open a new HacFormActivity. On HTTP 200 it
 * closes the loading dialog, touches and clears the session store, and turns the body into NewData
 * through a Gson round trip. From its datas it reads the remaining count reshac and the maximum
 * maxhac. A remaining count of zero shows the limit message with the maximum filled in, while any
 * other value starts HacFormActivity with the datas under "data". A 401 prompts the not-logged-in
 * dialog, and other codes and network failures show a warning.
 */
package app.hac.callback;

import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;
import com.mivavia.inahac.Model.Response.Hacnew.Newdatas;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.news.NewData;
import app.model.RestData;

import java.util.Arrays;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FormLimitResponseCallback implements Callback<RestData> {
    public final HacActivity activity;
    public final LoadingDialog progressDialog;

    @Override
    public void onResponse(Call<RestData> call, Response<RestData> response) {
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
                    NewData dataresponse = gson.fromJson(gson.toJson(respons), NewData.class);
                    if (dataresponse != null) {
                        SessionStore store = activity.prefHelper;
                        if (store != null) {
                            store.clearData();
                        }
                        Newdatas datas = dataresponse.getDatas();
                        Integer reshac = datas != null ? datas.getReshac() : null;
                        // Both counts must be present. requireNonNull throws NullPointerException
                        // when datas, reshac or maxhac is null, and only then are they unboxed to
                        // int.
                        int versionReject = Objects.requireNonNull(reshac);
                        int maxreshac = Objects.requireNonNull(dataresponse.getDatas().getMaxhac());
                        // No remaining quota: show the limit message instead of opening the form.
                        if (versionReject == 0) {
                            AppFunc af3 = activity.appFunc;
                            if (af3 != null) {
                                String string3 = activity.getString(R.string.form_hac_limit);
                                // With maxhac 3, for example, the single argument "3" fills the
                                // format's placeholder. copyOf only wraps it as the varargs array.
                                String message = String.format(string3, Arrays.copyOf(new Object[]{String.valueOf(maxreshac)}, 1));
                                AppFunc.userMsgDefaults(af3, message, Severity.DANGER, null, null, 12);
                                return;
                            }
                            return;
                        } else {
                            // Only exactly 0 blocks the form, so any non-zero reshac, negative
                            // ones included, opens HacFormActivity.
                            Intent intent = new Intent(activity, HacFormActivity.class);
                            intent.putExtra("data", dataresponse.getDatas());
                            activity.startActivity(intent);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 401:
                progressDialog.dismiss();
                AppFunc af4 = activity.appFunc;
                if (af4 != null) {
                    String string4 = activity.getString(R.string.app_not_login);
                    af4.showCommonDialog(string4, Severity.WARNING, activity, 100);
                    return;
                }
                return;
            default:
                progressDialog.dismiss();
                AppFunc af5 = activity.appFunc;
                if (af5 != null) {
                    AppFunc.userMsgDefaults(af5, activity.getString(R.string.app_failed_server2), Severity.WARNING, null, null, 12);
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

    public FormLimitResponseCallback(HacActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
