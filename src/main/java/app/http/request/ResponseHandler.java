/*
 * Handles a completed Fuel response. It runs the deserializer through a DeserializeTask and
 * captures the value, or any thrown Exception, as a Result. It then posts a DispatchResult through
 * the request's execution-options callback, which calls onSuccess or onError. Deserialization
 * happens on whatever thread invokes this handler; only the callbacks pass through the callback
 * hook.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.Request;

import com.github.kittinunf.result.Result;

public final class ResponseHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Response, kotlin.Unit> {

    public final Request request;
    public final kotlin.jvm.functions.Function3 onSuccess;
    public final kotlin.jvm.functions.Function3 onError;
    public final Deserializer deserializer;

    @Override
    public kotlin.Unit invoke(Response response) {
        DeserializeTask task = new DeserializeTask(this, response);
        Result result;
        try {
            result = new Result.Success<>(task.invoke());
        } catch (Exception e) {
            result = new Result.Failure<>(e);
        }

        this.request.getExecutionOptions().callback(new DispatchResult(this, result, response));
        return kotlin.Unit.INSTANCE;
    }

    public ResponseHandler(Request request, Deserializer deserializer, kotlin.jvm.functions.Function3 onSuccess, kotlin.jvm.functions.Function3 onError) {
        super(1);
        this . request = request;
        this . deserializer = deserializer;
        this . onSuccess = onSuccess;
        this . onError = onError;
    }
}
