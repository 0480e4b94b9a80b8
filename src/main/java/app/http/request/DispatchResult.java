package app.http.request;

import app.http.result.Result;

/**
 * Passes a deserialized result to the owner's success or error callback, always with the owner's
 * request.
 */
public final class DispatchResult extends f0.p.c.h implements f0.p.b.a<f0.k> {
    public final ResponseHandler owner;
    public final Response response;
    public final Result result;

    @Override
    public f0.k invoke() {
        Result result = this.result;
        if (result instanceof Result.Success) {
            Object value = ((Result.Success) result).value;
            ResponseHandler owner = this.owner;
            owner.onSuccess.a(owner.request, response, value);
        } else {
            // Only Success and Failure are handled; any other Result subtype throws.
            if (!(result instanceof Result.Failure)) {
                throw new f0.c();
            }
            Exception error = ((Result.Failure) result).error;
            ResponseHandler owner = this.owner;
            // The Failure's exception is wrapped in a new FuelError before it reaches onError.
            owner.onError.a(owner.request, response, new FuelError(error, null, null, 6));
        }

        return f0.k.a;
    }

    public DispatchResult(ResponseHandler owner, Result result, Response response) {
        super(0);
        this.owner = owner;
        this.result = result;
        this.response = response;
    }
}
