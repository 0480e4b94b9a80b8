/*
 * Fuel response callback that delivers a (status code, RestDataList) pair to callback. The success
 * path parses the result string with service.gson, and the failure path decodes response.getData()
 * as UTF-8 and parses it with a new Gson. A body is mapped only if org.json accepts it as an
 * object or array. Otherwise the callback gets a RestDataList converted from a JSON object holding
 * only status 0, with no message field.
 */
package app.network.api;

import com.github.kittinunf.result.Result;
import com.github.kittinunf.fuel.core.Response;
import app.model.RestDataList;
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

public final class RestDataListHandler extends Lambda<Unit> implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public final RestClient service;
    public final Function2 callback;

    @Override
    public Unit invoke(Request req, Response res, Result<? extends String, ? extends FuelError> resultArg) {
        Response response = (Response) res;
        Result result = (Result) resultArg;
        // getClass() throws NullPointerException when service is null, so a missing service fails
        // before any branch runs.
        this.service.getClass();
        this.service.getClass();
        if (result instanceof Result.Success) {
            boolean json;
            String data = (String) ((Result.Success) result).getValue();
            // The body counts as JSON only if it parses as an object or an array.
            if (data != null) {
                try {
                    // The parsed object is thrown away because it only tests validity, and the
                    // array test runs only after the object test throws.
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
                // Example: a 200 reply whose body is a JSON object reaches callback as status 200
                // with the RestDataList Gson maps from it.
                callback.invoke(response.getStatusCode(), this.service.gson.fromJson(data, RestDataList.class));
            } else {
                // A new fallback is built on every call, with the single key status set to 0 and,
                // unlike the RestData handler, no msg.
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("status", 0);
                } catch (JSONException e) {
                    // JSONException is checked and invoke cannot declare it, so it is wrapped and
                    // propagates out of invoke without callback being called.
                    throw new RuntimeException(e);
                }
                // A successful outcome with a non-JSON body is reported as 500, whatever
                // response.getStatusCode() held.
                callback.invoke(500, (RestDataList) AppUtils.convertJsonNonNull(errorJson, new Gson(), RestDataList.class, "Gson().fromJson(json.toS\u2026RestDataList::class.java)"));
            }
        } else if (result instanceof Result.Failure) {
            boolean json = false;
            FuelError error = (FuelError) ((Result.Failure) result).getError();
            // The body is decoded from response.getData() as UTF-8. Empty or plain-text bodies fail both
            // parses.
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
                // The bytes are decoded again and parsed with a fresh Gson instead of
                // service.gson.
                callback.invoke(response.getStatusCode(), new Gson().fromJson(new String(response.getData(), Charsets.UTF_8), RestDataList.class));
            } else {
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("status", 0);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The status passed here is response.getStatusCode(), not the 500 used in the success branch.
                callback.invoke(response.getStatusCode(), (RestDataList) AppUtils.convertJsonNonNull(errorJson, new Gson(), RestDataList.class, "Gson().fromJson(json.toS\u2026RestDataList::class.java)"));
            }
        } else {
            // A Result that is neither Success nor Failure throws here and callback is not
            // invoked.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }

    public RestDataListHandler(RestClient service, Function2 callback) {
        super(3);
        this.service = service;
        this.callback = callback;
    }

}
