/*
 * Adapts a request-response-error callback to a handler that takes a Result. The error is wrapped
 * in Result.Failure and passed on together with the request captured at construction.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.Request;

import com.github.kittinunf.result.Result;

public final class ErrorHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Request, Response, FuelError, kotlin.Unit> {
    public final Request request;
    public final kotlin.jvm.functions.Function3 handler;

    @Override
    public kotlin.Unit invoke(Request ignoredRequest, Response response, FuelError error) {
        // The request argument is ignored; the request captured in the constructor is forwarded
        // instead.
        this.handler.invoke(request, response, new Result.Failure<>(error));
        return kotlin.Unit.INSTANCE;
    }

    public ErrorHandler(Request request, kotlin.jvm.functions.Function3 handler) {
        super(3);
        this . request = request;
        this . handler = handler;
    }
}
