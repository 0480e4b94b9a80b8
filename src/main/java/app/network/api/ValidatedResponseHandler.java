/*
 * Fuel response callback that reports a (status code, RestData) pair to callback. A body that
 * isJsonResponse accepts is parsed: the success string with service.gson, and the failure bytes,
 * decoded as UTF-8, with a new Gson. Other bodies get canned RestData, and the success and failure
 * paths apply the same status mapping.
 */
package app.network.api;

import com.github.kittinunf.result.Result;
import com.github.kittinunf.fuel.core.Response;
import app.model.RestData;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.google.gson.Gson;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

/**
 * Delegates the JSON test and the fallback bodies to ResponseUtilsKt. A non-JSON body is mapped to
 * a status chosen from response.getStatusCode().
 */
public final class ValidatedResponseHandler extends Lambda<Unit> implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public final RestClient service;
    public final Function2 callback;

    @Override
    public Unit invoke(Request req, Response res, Result<? extends String, ? extends FuelError> resultArg) {
        Response response = (Response) res;
        Result result = (Result) resultArg;
        // getClass() throws NullPointerException for a null service before the result is
        // inspected.
        this.service.getClass();
        this.service.getClass();
        if (result instanceof Result.Success) {
            String data = (String) ((Result.Success) result).getValue();
            if (ResponseUtilsKt.isJsonResponse(data)) {
                // Example: a 200 reply with a JSON body passes 200 through unchanged, because the
                // status is rewritten only for non-JSON bodies.
                callback.invoke(response.getStatusCode(), this.service.gson.fromJson(data, RestData.class));
            } else {
                // Both 405 and 503 are reported with code 405.
                switch (response.getStatusCode()) {
                    case 405:
                    case 503:
                        callback.invoke(405, ResponseUtilsKt.serviceDownData());
                        break;
                    // Example: a 404 or 502 reply with an HTML body is reported as 500 with
                    // serverErrorData(), so the caller does not see the original code.
                    default:
                        callback.invoke(500, ResponseUtilsKt.serverErrorData());
                }

            }
        } else if (result instanceof Result.Failure) {
            FuelError error = (FuelError) ((Result.Failure) result).getError();
            String data = new String(response.getData(), Charsets.UTF_8);
            if (ResponseUtilsKt.isJsonResponse(data)) {
                // The bytes are decoded a second time and parsed with a new Gson rather than
                // service.gson.
                callback.invoke(response.getStatusCode(), new Gson().fromJson(new String(response.getData(), Charsets.UTF_8), RestData.class));
            } else {
                // The mapping matches the success path, so a non-JSON 503 failure is also reported
                // as 405 with serviceDownData().
                switch (response.getStatusCode()) {
                    case 405:
                    case 503:
                        callback.invoke(405, ResponseUtilsKt.serviceDownData());
                        break;
                    default:
                        callback.invoke(500, ResponseUtilsKt.serverErrorData());
                }
            }
        } else {
            // A Result that is neither Success nor Failure throws here without a callback.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }

    public ValidatedResponseHandler(RestClient service, Function2 callback) {
        super(3);
        this.service = service;
        this.callback = callback;
    }

}
