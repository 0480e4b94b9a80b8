/*
 * Zero-argument Kotlin function that sends a GET to tokenmanager/newtoken when invoked. It hands
 * the response to TokenResponseHandler, which gets back to the activity through this object's
 * activity field.
 */
package app.web;

import app.network.api.RestClient;
import com.mivavia.inahac.Activity.Present.EscapeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewTokenRequest extends Lambda<Unit> implements Function0<Unit> {
    public final EscapeActivity activity;

    public NewTokenRequest(EscapeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        RestClient.get("tokenmanager/newtoken", new TokenResponseHandler(this));
        return Unit.INSTANCE;
    }
}
