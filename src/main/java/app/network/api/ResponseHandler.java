/*
 * Turns a finished VendorClient string request into a RestDataVendor and reports it, with a status
 * code, to the callback. A body that parses as a JSON object or array is deserialized with Gson.
 * Any other body is replaced by a built error object with code 500, status 0 and a fixed message.
 * Success results take the body from the Result, while failures decode the raw response bytes as
 * UTF-8.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.vendor.RestDataVendor;

public final class ResponseHandler extends Lambda<Unit> implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public final VendorClient client;
    public final Function2 callback;

    public ResponseHandler(VendorClient client, Function2 callback) {
        super(3);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Request request, Response response, Result<? extends String, ? extends FuelError> result) {
        try {
            if (result instanceof Result.Success) {
                boolean isJson = false;
                // The Success value is the response body as a String, as requested by
                // responseString.
                String okBody = (String) ((Result.Success) result).getValue();

                // isJson starts false, so a null body skips parsing and takes the built-error
                // path.
                if (okBody != null) {
                    // valid when the body parses as a JSON object or array
                    isJson = true;
                    try {
                        new JSONObject(okBody);
                    } catch (JSONException e) {
                        try {
                            new JSONArray(okBody);
                        } catch (JSONException e1) {
                            isJson = false;
                        }
                    }
                }

                if (isJson) {
                    // Uses the client's shared Gson, while the error branches below create a new
                    // Gson for each call.
                    RestDataVendor data = client.gson.fromJson(okBody, RestDataVendor.class);
                    callback.invoke(response.getStatusCode(), data);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("code", 500);
                    object.put("status", 0);
                    object.put("msg", "500 Server Internal Error");
                    RestDataVendor data = new Gson().fromJson(object.toString(), RestDataVendor.class);
                    // A successful but non-JSON body is reported as 500 whatever the real status
                    // was, e.g. a 200 HTML page gives (500, error object).
                    callback.invoke(500, data);
                }
            } else if (result instanceof Result.Failure) {
                FuelError fuelError = (FuelError) ((Result.Failure) result).getError();
                // On failure the body comes from the response bytes rather than the Result, so a
                // JSON error payload still reaches the callback with its real status.
                String responseBody = new String(response.getData(), Charsets.UTF_8);
                boolean isJson = true;
                try {
                    new JSONObject(responseBody);
                } catch (JSONException e) {
                    try {
                        new JSONArray(responseBody);
                    } catch (JSONException e1) {
                        isJson = false;
                    }
                }
                if (isJson) {
                    RestDataVendor dataVendor = new Gson().fromJson(new String(response.getData(), Charsets.UTF_8), RestDataVendor.class);
                    callback.invoke(response.getStatusCode(), dataVendor);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("code", 500);
                    object.put("status", 0);
                    object.put("msg", "500 Server Internal Error");
                    RestDataVendor dataVendor = new Gson().fromJson(object.toString(), RestDataVendor.class);
                    // Unlike the success branch, this keeps the real status code with the built
                    // body, e.g. a 502 HTML page gives (502, error object).
                    callback.invoke(response.getStatusCode(), dataVendor);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw keyword here only satisfies the compiler's need
            // for an exit.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged while
        // javac treats it as unchecked.
        throw (T) thrown;
    }
}
