/*
 * For a 200 reply with a payload, this turns the payload into an AppUrl and stores it through the
 * activity's AppMeta. The whole object is saved as JSON together with its haclength value. Other
 * codes and null results or payloads do nothing.
 */
package app.login.listeners;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;

import app.dialog.AppMeta;
import app.model.RestData;
import app.model.AppUrl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public final LoginActivity activity;

    public LoginSuccessHandler(LoginActivity activity) {
        super(2);
        this.activity=activity;
    }

    @Override
    public Unit invoke(Integer integer, RestData data) {
        int code = integer;
        RestData result = data;

        if (code == 200 && result != null) {
            Object datas = result.getDatas();
            if (datas != null) {
                // The JSON round trip turns the untyped payload into an AppUrl.
                AppUrl myappUrl = new Gson().fromJson(new Gson().toJson(datas), AppUrl.class);
                AppMeta sessionHelper = activity.sessionHelper;
                if (sessionHelper != null) {
                    String json = new Gson().toJson(myappUrl);
                    // The object is stored as JSON, and haclength is passed on its own next to it.
                    sessionHelper.saveAppUrl(json,myappUrl.getHaclength());
                }

                if (myappUrl != null) {
                    // the parent host is read but not kept
                    myappUrl.getParentHost();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
