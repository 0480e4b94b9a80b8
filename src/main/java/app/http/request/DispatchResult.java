/*
 * Carries one deserialization Result to the caller's callbacks. A Success value goes to onSuccess;
 * a Failure's exception is wrapped as a FuelError tied to the response and goes to onError.
 * ResponseHandler builds it and passes it to the request's execution-options callback, which
 * decides where it runs.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

public final class DispatchResult extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ResponseHandler owner;
    public final Response response;
    public final Result result;

    @Override
    public kotlin.Unit invoke() {
        Result result = this.result;
        if (result instanceof Result.Success) {
            Object value = ((Result.Success) result).getValue();
            ResponseHandler owner = this.owner;
            // Both callbacks receive the request stored on the owner, together with the response
            // this object was built with.
            owner.onSuccess.invoke(owner.request, response, value);
        } else {
            if (!(result instanceof Result.Failure)) {
                // Any Result that is neither Success nor Failure fails loudly here instead of
                // silently dropping the outcome.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Exception error = ((Result.Failure) result).getError();
            ResponseHandler owner = this.owner;
            owner.onError.invoke(owner.request, response, FuelError.Companion.wrap(error, response));
        }

        return kotlin.Unit.INSTANCE;
    }

    public DispatchResult(ResponseHandler owner, Result result, Response response) {
        super(0);
        this.owner = owner;
        this.result = result;
        this.response = response;
    }
}
