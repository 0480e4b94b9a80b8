/*
 * Wraps one response and its ResponseHandler as a no-argument function that runs the handler's
 * deserializer on that response. ResponseHandler then captures either the returned value or the
 * thrown exception as a Result.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.Response;
public final class DeserializeTask extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final ResponseHandler owner;
    public final Response response;

    @Override
    public final Object invoke() {
        return owner.deserializer.deserialize(response);
    }

    public DeserializeTask(ResponseHandler owner, Response response) {
        super(0);
        this.owner = owner;
        this.response = response;
    }
}
