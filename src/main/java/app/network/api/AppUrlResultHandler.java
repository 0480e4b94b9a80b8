/*
 * Completes fetchAppUrl: Fuel calls invoke with a Result already deserialized into RestData, and
 * invoke forwards exactly one (status, RestData) pair to the stored callback. On Success the
 * parsed value goes out with the HTTP status. On Failure the raw body is parsed with Gson when it
 * is JSON, otherwise serverErrorData is sent, in both cases with the response's own status code.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;

import app.model.RestData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class AppUrlResultHandler extends Lambda<Unit> implements Function3<Request, Response, Result<? extends RestData, ? extends FuelError>, Unit> {

    public final AppUrlClient owner;
    public final Function2 recall;

    @Override
    public Unit invoke(Request request, Response response, Result<? extends RestData, ? extends FuelError> result) {
        if (result instanceof Result.Success) {
            final RestData data = (RestData) ((Result.Success<?>) result).getValue();
            this.recall.invoke(response.getStatusCode(), data);
        }

        else if (result instanceof Result.Failure) {
            final FuelError error = (FuelError) ((Result.Failure<?>) result).getError();

            final byte[] bytes = response.getData();
            final String json = new String(bytes, Charsets.UTF_8);

            RestData rd;

            if (ResponseUtilsKt.isJsonResponse(json)) {
                rd = new Gson().fromJson(json, RestData.class);
                this.recall.invoke(response.getStatusCode(), rd);
            }

            else {
                // Unlike sendRequest's handler, the original status is kept here, e.g. a 503 HTML
                // page yields (503, serverErrorData) rather than 405.
                this.recall.invoke(response.getStatusCode(), ResponseUtilsKt.serverErrorData());
            }

        }

        else {
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }

    public AppUrlResultHandler(AppUrlClient owner, Function2 recall) {
        // super(3) records the arity of the three-argument function.
        super(3);
        this.owner = owner;
        this.recall = recall;
    }
}
