/*
 * Handles the login response for the escape screen as a Kotlin function of status code and
 * payload. Codes 503 and 405 both call EscapeActivity.openMentenScreen. A 202 that carries data
 * saves the token given at construction and the parsed LoginData session, then marks the activity
 * ready. One second later it starts NewTokenRequest. Any other code removes the stored "pass" and
 * calls launchMainDelayed.
 */
package app.web;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;

import app.hac.data.LoginData;
import app.model.RestData;
import app.context.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginResponseHandler extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final EscapeActivity activity;
    public final String token;

    public LoginResponseHandler(EscapeActivity activity, String token) {
        // super(2) declares the lambda's arity of two to the Kotlin runtime.
        super(2);
        this.activity = activity;
        this.token = token;
    }

    @Override
    public Unit invoke(Integer codeValue, RestData data) {
        // Unboxes the code before dispatching, so a null Integer would throw here.
        this.invoke(codeValue.intValue(), data);
        return Unit.INSTANCE;
    }

    private void invoke(int code, RestData restData) {
        if (code == 503) {
            EscapeActivity.openMentenScreen(activity);
        } else if (code == 405) {
            EscapeActivity.openMentenScreen(activity);
        } else if (code == 202) {
            if (restData != null) {
                var obj = restData.getDatas();
                if (obj != null) {
                    var prefs = activity.prefHelper;
                    if (prefs != null) {
                        // Stores the constructor's token as the pass before the payload is parsed.
                        prefs.setPass(token);
                    }
                    var activity = this.activity;
                    var restData1 = (LoginData) app.util.AppUtils.convertNonNull(obj, new Gson(),
                            LoginData.class, "Gson().fromJson(Gson().t\u2026, Logindatas::class.java)");
                    var prefs1 = activity.prefHelper;
                    if (prefs1 != null) {
                        // Eight fields of the parsed LoginData are saved together in one call, in
                        // the parameter order saveSession takes.
                        prefs1.saveSession(restData1.getToken(), restData1.getUuid(), restData1.getLife(),
                                restData1.getId(), restData1.getScope(), restData1.getEmail(),
                                restData1.getCitizen(), restData1.getAvatar());
                    }
                    activity.isReady = true;
                    // After a one-second delay NewTokenRequest asks for a new token, and its
                    // handler then ends in launchMainDelayed.
                    AppUtils.Companion.makedelaySecond(1, new NewTokenRequest(activity));
                }
            }
        } else {
            var prefs = activity.prefHelper;
            if (prefs != null) {
                SharedPreferences sharedPreferences = prefs.sharedPreferences;
                // Putting null removes the "pass" key, as SharedPreferences.Editor defines.
                sharedPreferences.edit().putString("pass", null).apply();
            }
            activity.launchMainDelayed();
        }
    }
}
