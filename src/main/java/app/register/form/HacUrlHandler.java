/*
 * On HTTP 200 with datas present, decodes the app URL settings by round-tripping datas through
 * JSON into AppUrl. It then saves them to the activity's session as JSON together with the
 * haclength value. Any other code, a null reply or null datas leaves the stored settings as they
 * were.
 */
package app.register.form;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;

import app.dialog.AppMeta;
import app.model.RestData;
import app.model.AppUrl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HacUrlHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public HacUrlHandler(RegisterActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final RegisterActivity activity;

    @Override
    public Unit invoke(Integer httpCode, RestData response) {
        int code = httpCode;
        RestData result = response;
        if (code == 200) {
            if (result != null) {
                Object datas = result.getDatas();
                if (datas != null) {
                    AppUrl myappUrl = new Gson().fromJson(new Gson().toJson(datas),
                            AppUrl.class
                    );
                    AppMeta appMeta = activity.session;
                    if (appMeta != null) {
                        // saveAppUrl receives the re-serialized AppUrl, so any fields of datas
                        // that AppUrl does not map are dropped from what is stored.
                        appMeta.saveAppUrl(
                                new Gson().toJson(myappUrl),
                                myappUrl.getHaclength()
                        );
                    }
                    // the parent host is read but not kept
                    if (myappUrl != null) {
                        myappUrl.getParentHost();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
