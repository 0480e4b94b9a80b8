/*
 * Two-argument callback that takes a status code and a RestData for a request made from
 * LoginActivity. Every branch dismisses the loading dialog and gives the user feedback. 202 stores
 * the payload as a DataPassReset in activity.appConfig and shows msg11 as info through
 * showCommonDialog. 503 and 405 run a LoginCloseAction after 500 ms, with selectors 1 and 0. 404
 * shows msg10 as a warning. Any other code shows the server-failure text as danger. The activity's
 * appFunc may be null, and then no message is shown.
 */
package app.login.listeners;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.model.RestData;
import app.model.DataPassReset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class LoginErrorHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public final LoginActivity activity;

    public final LoadingDialog params;

    public LoginErrorHandler(LoginActivity activity, LoadingDialog params) {
        // Arity 2 tells the Kotlin Lambda base that invoke takes two arguments.
        super(2);
        this.activity=activity;
        this.params=params;
    }

    @Override
    public Unit invoke(Integer integer, RestData data) {
        int code = integer;
        RestData result = data;

        switch (code) {
            case 202:
                params.dismiss();
                if (result != null) {
                    Object datas = result.getDatas();
                    if (datas != null) {
                        // The untyped payload becomes a DataPassReset by writing it back to JSON
                        // and parsing that again. A null result or payload leaves appConfig
                        // unchanged.
                        activity.appConfig = new Gson().fromJson(new Gson().toJson(datas), DataPassReset.class);
                    }
                }
                AppFunc appFunc = activity.appFunc;
                if (appFunc != null) {
                    appFunc.showCommonDialog(activity.getString(R.string.msg11), Severity.INFO, activity, 2);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 503:
                params.dismiss();
                // LoginCloseAction gets this handler and selector 1. The 405 branch passes 0 for
                // the same delayed step.
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginCloseAction(1, this));
                return Unit.INSTANCE;
            case 404:
                AppFunc appFunc2 = activity.appFunc;
                if (appFunc2 != null) {
                    // This branch shows the warning before it dismisses the loading dialog, which
                    // is the reverse of the other branches.
                    AppFunc.userMsgDefaults(appFunc2, activity.getString(R.string.msg10), Severity.WARNING, null, null, 12);
                }
                params.dismiss();
                return Unit.INSTANCE;
            case 405:
                params.dismiss();
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginCloseAction(0, this));
                return Unit.INSTANCE;
            default:
                params.dismiss();
                AppFunc appFunc3 = activity.appFunc;
                if (appFunc3 != null) {
                    AppFunc.userMsgDefaults(appFunc3, activity.getString(R.string.app_failed_server2), Severity.DANGER, null, null, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
