/*
 * Receives a Fuel error together with its response and does not call the handler directly. It
 * wraps both in an ErrorDispatch and posts that through the request's execution-options callback.
 * The three-argument handler therefore gets request, response and error wherever that callback
 * runs.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.Request;

public final class ErrorCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<FuelError, Response, kotlin.Unit> {

    public final Request request;
    public final kotlin.jvm.functions.Function3 handler;

    @Override
    public kotlin.Unit invoke(FuelError error, Response response) {
        this.request.getExecutionOptions().callback(new ErrorDispatch(this, response, error));
        return kotlin.Unit.INSTANCE;
    }

    public ErrorCallback(Request request, kotlin.jvm.functions.Function3 handler) {
        super(2);
        this . request = request;
        this . handler = handler;
    }
}
