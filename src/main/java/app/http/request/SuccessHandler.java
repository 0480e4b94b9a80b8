/*
 * Adapts a request-response-value success callback to a handler that takes a Result. The value is
 * wrapped in Result.Success and forwarded with the request captured at construction; the request
 * argument is ignored. ErrorHandler does the same for failures.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.Request;

import com.github.kittinunf.result.Result;

public final class SuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    public final Request request;
    public final kotlin.jvm.functions.Function3 handler;

    @Override
    public Object invoke(Object ignoredRequest, Object responseValue, Object value) {
        Response response = (Response) responseValue;
        this.handler.invoke(request, response, new Result.Success<>(value));
        return kotlin.Unit.INSTANCE;
    }

    public SuccessHandler(Request request, kotlin.jvm.functions.Function3 handler) {
        super(3);
        this . request = request;
        this . handler = handler;
    }
}
