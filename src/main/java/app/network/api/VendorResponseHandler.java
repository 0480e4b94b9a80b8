/*
 * Fuel response callback that turns an outcome into a (status code, RestDataVendor) pair for
 * callback. Success parses the result string with service.gson, and failure decodes
 * response.getData() as UTF-8 and parses it with a new Gson. A body is mapped only if org.json
 * accepts it as an object or array. Otherwise the callback gets a RestDataVendor converted from a
 * fixed object holding code 500, status 0 and a 500 message.
 */
package app.network.api;

import com.github.kittinunf.result.Result;
import com.github.kittinunf.fuel.core.Response;
import app.model.vendor.RestDataVendor;
import app.util.AppUtils;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.google.gson.Gson;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VendorResponseHandler extends Lambda<Unit> implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public final RestClient service;
    public final Function2 callback;

    @Override
    public Unit invoke(Request req, Response res, Result<? extends String, ? extends FuelError> resultArg) {
        Response response = (Response) res;
        Result result = (Result) resultArg;
        // getClass() throws NullPointerException if service is null, so a missing service fails
        // before any branch runs.
        this.service.getClass();
        this.service.getClass();
        if (result instanceof Result.Success) {
            boolean isJsonResponse;
            String data = (String) ((Result.Success) result).getValue();
            // The body counts as JSON only if it parses as an object or an array.
            if (data != null) {
                try {
                    // The parsed object is discarded because it serves only as a test, and the
                    // array test runs only after the object test throws.
                    new JSONObject(data);
                    isJsonResponse = true;
                } catch (JSONException e) {
                    isJsonResponse = false;
                    try {
                        new JSONArray(data);
                        isJsonResponse = true;
                    } catch (JSONException ignored) {
                    }
                }
            } else {
                isJsonResponse = false;
            }
            if (isJsonResponse) {
                // Example: a 200 reply whose body is a JSON object goes to callback as status 200
                // with the RestDataVendor Gson maps from it.
                callback.invoke(response.getStatusCode(), this.service.gson.fromJson(data, RestDataVendor.class));
            } else {
                // The fallback is built fresh on every call, and here the status passed beside it
                // is 500, which matches its code field.
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("code", 500);
                    errorJson.put("status", 0);
                    errorJson.put("msg", "500 Server Internal Error");
                } catch (JSONException e) {
                    // JSONException is checked and invoke cannot declare it, so it is rethrown
                    // unchecked and callback is never reached.
                    throw new RuntimeException(e);
                }
                callback.invoke(500, (RestDataVendor) AppUtils.convertJsonNonNull(errorJson, new Gson(), RestDataVendor.class, "Gson().fromJson(json.toS\u2026stDataVendor::class.java)"));
            }
        } else if (result instanceof Result.Failure) {
            boolean isJsonResponse = false;
            FuelError error = (FuelError) ((Result.Failure) result).getError();
            // The failure body comes from response.getData() decoded as UTF-8. An empty body fails both
            // parses.
            String data = new String(response.getData(), Charsets.UTF_8);
            try {
                new JSONObject(data);
                isJsonResponse = true;
            } catch (JSONException e) {
                try {
                    new JSONArray(data);
                    isJsonResponse = true;
                } catch (JSONException ignored) {
                }
            }

            if (isJsonResponse) {
                // The body bytes are decoded again and parsed with a fresh Gson rather than
                // service.gson.
                callback.invoke(response.getStatusCode(), new Gson().fromJson(new String(response.getData(), Charsets.UTF_8), RestDataVendor.class));
            } else {
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("code", 500);
                    errorJson.put("status", 0);
                    errorJson.put("msg", "500 Server Internal Error");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The status passed is response.getStatusCode(), so it can differ from the code 500 inside the
                // body.
                callback.invoke(response.getStatusCode(), (RestDataVendor) AppUtils.convertJsonNonNull(errorJson, new Gson(), RestDataVendor.class, "Gson().fromJson(json.toS\u2026stDataVendor::class.java)"));
            }
        } else {
            // A Result that is neither Success nor Failure ends here with an exception and no
            // callback.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }

    public VendorResponseHandler(RestClient service, Function2 callback) {
        super(3);
        this.service = service;
        this.callback = callback;
    }

}
