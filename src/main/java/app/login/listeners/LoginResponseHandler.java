/*
 * Handles the login request's reply, a status code and a RestData, for LoginActivity. Every branch
 * hides the progress indicator, except 202 when the result or its payload is null; then nothing
 * happens at all. A 202 with data saves the session from a LoginData and requests
 * tokenmanager/newtoken, and TokenRefreshHandler leaves the screen after that. 426, 503 and 405
 * schedule a LoginUpgradeAction with selectors 1, 2 and 0. 400 and 404 show the server's message.
 * 401 also counts the failure and reveals the forgot-password link. 400, 401, 404, 426 and the
 * default re-enable the login button; 503 and 405 leave it as it is.
 */
package app.login.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Activity.ui.login.RecoverClickListener;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.SessionStore;
import app.dialog.Severity;
import app.hac.data.LoginData;
import app.model.RestData;
import app.network.api.RestClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class LoginResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {

    public final LoginActivity activity;

    public final String email;

    public LoginResponseHandler(LoginActivity activity, String email) {
        super(2);
        this.activity=activity;
        this.email = email;
    }

    @Override
    public Unit invoke(Integer integer, RestData data) {
        int code = integer;
        RestData result = data;

        // Danger is the severity for 400, 404 and the default branch, while 401 uses warning.
        Severity severity = Severity.DANGER;
        switch (code) {
            case 202:
                if (result != null) {
                    Object datas = result.getDatas();
                    if (datas != null) {
                        LoginActivity.hideProgress(activity);
                        SessionStore sessionStore = activity.sessionManager;
                        if (sessionStore != null) {
                            // setPass is given the email held by this handler, before the session
                            // fields are saved.
                            sessionStore.setPass(email);
                        }
                        // The payload goes to JSON and back to become a typed LoginData, whose
                        // getters fill every saveSession argument.
                        LoginData content = new Gson().fromJson(new Gson().toJson(datas), LoginData.class);
                        SessionStore sessionManager = activity.sessionManager;
                        if (sessionManager != null) {
                            sessionManager.saveSession(content.getToken(),
                                    content.getUuid(), content.getLife(),
                                    content.getId(), content.getScope(),
                                    content.getEmail(), content.getCitizen(), content.getAvatar());
                        }
                        // The token request is chained only after the session is saved. Its
                        // handler opens the next screen whatever code comes back.
                        RestClient.get("tokenmanager/newtoken", new TokenRefreshHandler(activity));
                    }
                }
                break;
            case 426:
                LoginActivity.hideProgress(activity);
                // This delay is 600 ms, while the 503 and 405 branches wait 500 ms.
                app.context.AppUtils.Companion.makedelaymSecond(600L, new LoginUpgradeAction(1, this));
                Button btn_login = (Button) activity.findViewById(R.id.btn_login);
                // The button is re-enabled so the user can submit again.
                btn_login.setEnabled(true);
                break;
            case 503:
                LoginActivity.hideProgress(activity);
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginUpgradeAction(2, this));
                break;
            case 400:
                LoginActivity.hideProgress(activity);
                if (result != null) {
                    String msg = result.getMsg();
                    if (msg != null) {
                        AppFunc appFunc = activity.appFunc;
                        if (appFunc != null) {
                            // If the reply has no message text, nothing is shown, but the button
                            // is still re-enabled below.
                            AppFunc.userMsgDefaults(appFunc, msg, severity, null, null, 12);
                        }
                    }
                }
                Button btn_login_400 = (Button) activity.findViewById(R.id.btn_login);
                btn_login_400.setEnabled(true);
                break;
            case 404:
                LoginActivity.hideProgress(activity);
                if (result != null) {
                    String msg = result.getMsg();
                    if (msg != null) {
                        AppFunc appFunc = activity.appFunc;
                        if (appFunc != null) {
                            AppFunc.userMsgDefaults(appFunc, msg, severity, null, null, 12);
                        }
                    }
                }
                Button btn_login_404 = (Button) activity.findViewById(R.id.btn_login);
                btn_login_404.setEnabled(true);
                break;
            case 405:
                LoginActivity.hideProgress(activity);
                app.context.AppUtils.Companion.makedelaymSecond(500L, new LoginUpgradeAction(0, this));
                break;
            case 401:
                LoginActivity.hideProgress(activity);
                // The counter lives on the activity, so it keeps adding up across attempts while
                // that activity instance lives.
                activity.failedLoginCount++;
                if (result != null) {
                    String msg = result.getMsg();
                    if (msg != null) {
                        AppFunc appFunc = activity.appFunc;
                        if (appFunc != null) {
                            AppFunc.userMsgDefaults(appFunc, msg, Severity.WARNING, null, null, 12);
                        }
                    }
                }
                LoginActivity loginActivity = activity;
                // Just after the increment the count is at least 1, unless it wrapped past
                // Integer.MAX_VALUE. So the forgot link shows from the first 401 on, and its click
                // listener is set again each time.
                if (loginActivity.failedLoginCount > 0) {
                    TextView txt_forgot = (TextView) loginActivity.findViewById(R.id.txt_forgot);
                    txt_forgot.setVisibility(View.VISIBLE);
                    ((TextView) loginActivity.findViewById(R.id.txt_forgot)).setOnClickListener(new RecoverClickListener(loginActivity));
                }
                Button btn_login_401 = (Button) activity.findViewById(R.id.btn_login);
                btn_login_401.setEnabled(true);
                break;
            default:
                LoginActivity.hideProgress(activity);
                AppFunc appFunc = activity.appFunc;
                if (appFunc != null) {
                    // Any code not listed above, 200 included, ends here with the generic
                    // server-failure text.
                    AppFunc.userMsgDefaults(appFunc, activity.getString(R.string.app_failed_server2), severity, null, null, 12);
                }
                Button btn_login_default = (Button) activity.findViewById(R.id.btn_login);
                btn_login_default.setEnabled(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
