/*
 * Deferred half of ErrorCallback. When invoked, it calls the owner's handler with the owner's
 * request plus the response and error stored here. ErrorCallback creates one of these per error
 * and passes it to the request's callback hook.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Response;
public final class ErrorDispatch extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final ErrorCallback owner;
    public final Response response;
    public final FuelError error;

    @Override
    public kotlin.Unit invoke() {
        ErrorCallback owner = this.owner;
        owner.handler.invoke(owner.request, this.response, this.error);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorDispatch(ErrorCallback owner, Response response, FuelError error) {
        super(0);
        this.owner = owner;
        this.response = response;
        this.error = error;
    }
}
