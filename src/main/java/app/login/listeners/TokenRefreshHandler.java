/*
 * Handles the reply from tokenmanager/newtoken, which LoginResponseHandler requests after a
 * successful login. On 202 it extracts the token and stores it through the activity's
 * SessionStore. Any other code stores nothing. Either way it opens EscapeActivity with the same
 * EscapeIntenData and finishes LoginActivity.
 */
package app.login.listeners;

import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.login.LoginActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import app.dialog.SessionStore;
import app.model.vendor.RestDataVendor;
import app.model.vendor.TokenVendor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TokenRefreshHandler extends Lambda<Unit> implements Function2<Integer, RestDataVendor, Unit> {

    public final LoginActivity activity;

    public TokenRefreshHandler(LoginActivity activity) {
        super(2);
        this.activity=activity;
    }

    @Override
    public Unit invoke(Integer integer, RestDataVendor data) {
        int code = integer;
        RestDataVendor result = data;

        if (code == 202) {
            // A null result gives toJson "null", which parses back to a null token.
            String msg = new Gson().toJson(result != null ? result.getDatas() : null);
            TokenVendor token = new Gson().fromJson(msg, TokenVendor.class);
            SessionStore sessionManager = activity.sessionManager;
            if (sessionManager != null) {
                String token1 = token != null ? token.getToken() : null;
                // A missing or null token is stored as an empty string, never as null.
                sessionManager.saveHashToken(token1 == null ? "" : token1);
            }
            Intent goo_to_escape = new Intent(activity, EscapeActivity.class);
            goo_to_escape.putExtra("taskdata", new EscapeIntenData(0, 0, null));
            activity.startActivity(goo_to_escape);
            // Finishing removes the login screen, so back does not return to it.
            activity.finish();
        } else {
            // Failed refreshes skip saving but still navigate exactly like success.
            Intent goo_to_escape = new Intent(activity, EscapeActivity.class);
            goo_to_escape.putExtra("taskdata", new EscapeIntenData(0, 0, null));
            activity.startActivity(goo_to_escape);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
