/*
 * Fuel response callback that turns a request outcome into a (status code, RestData) pair for
 * callback. On success it parses the result string with service.gson; on failure it decodes the
 * raw response bytes and uses a new Gson. Gson maps the body only when org.json accepts it.
 * Otherwise the callback gets RestData converted from a fixed status-0 error object carrying the
 * 500 message.
 */
package app.network.api;

import com.github.kittinunf.result.Result;
import com.github.kittinunf.fuel.core.Response;
import app.model.RestData;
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

public final class JsonResponseHandler extends Lambda<Unit> implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public final RestClient service;
    public final Function2 callback;

    @Override
    public Unit invoke(Request req, Response res, Result<? extends String, ? extends FuelError> resultArg) {
        Response response = (Response) res;
        Result result = (Result) resultArg;
        // getClass() throws NullPointerException if service is null, so a handler built without a
        // service fails before the result is examined.
        this.service.getClass();
        this.service.getClass();
        if (result instanceof Result.Success) {
            boolean json;
            String data = (String) ((Result.Success) result).getValue();
            // The body counts as JSON only if it parses as an object or an array.
            if (data != null) {
                try {
                    // The parsed object is discarded because the constructor serves only as a
                    // test, and the array test runs only after the object test throws.
                    new JSONObject(data);
                    json = true;
                } catch (JSONException e) {
                    json = false;
                    try {
                        new JSONArray(data);
                        json = true;
                    } catch (JSONException ignored) {
                    }
                }
            } else {
                json = false;
            }
            if (json) {
                // Example: a 200 reply with body {"status":1} reaches callback as status 200 with
                // the RestData Gson maps from that body.
                callback.invoke(response.getStatusCode(), service.gson.fromJson(data, RestData.class));
            } else {
                // A successful outcome with a non-JSON body is reported as 500, whatever
                // response.getStatusCode() held.
                callback.invoke(500, (RestData) AppUtils.convertJsonNonNull(AppUtils.toJsonObject("status", 0, "msg", "500 Server Internal Error"), new Gson(), RestData.class, "Gson().fromJson(json.toS\u2026(), RestData::class.java)"));
            }
        } else if (result instanceof Result.Failure) {
            boolean json = false;
            FuelError error = (FuelError) ((Result.Failure) result).getError();
            // The body is decoded from response.getData() as UTF-8. An empty body fails both parses and
            // counts as non-JSON.
            String data = new String(response.getData(), Charsets.UTF_8);
            try {
                new JSONObject(data);
                json = true;
            } catch (JSONException e) {
                try {
                    new JSONArray(data);
                    json = true;
                } catch (JSONException ignored) {
                }
            }
            if (json) {
                // The bytes are decoded a second time here and parsed with a fresh Gson, not
                // service.gson.
                callback.invoke(response.getStatusCode(), new Gson().fromJson(new String(response.getData(), Charsets.UTF_8), RestData.class));
            } else {
                // Unlike the success branch, the substitute error object keeps response.getStatusCode() as the
                // status.
                callback.invoke(response.getStatusCode(), (RestData) AppUtils.convertJsonNonNull(AppUtils.toJsonObject("status", 0, "msg", "500 Server Internal Error"), new Gson(), RestData.class, "Gson().fromJson(json.toS\u2026(), RestData::class.java)"));
            }
        } else {
            // Any Result that is neither Success nor Failure ends here with
            // NoWhenBranchMatchedException and no callback.
            throw new NoWhenBranchMatchedException();
        }

        // Each path that reaches this return has called callback exactly once.
        return Unit.INSTANCE;
    }

    public JsonResponseHandler(RestClient service, Function2 callback) {
        super(3);
        this.service = service;
        this.callback = callback;
    }

}
