package app.network.api;

import app.model.vendor.RestDataVendor;
import app.util.AppUtils;

import app.http.request.FuelError;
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

/**
 * Handles vendor calls. Its substitute error object carries code 500, status 0 and msg, more
 * fields than the other handlers use.
 */
public final class VendorResponseHandler extends Lambda implements Function3<Request, g.f.a.a.b.x, g.f.a.b.a<? extends String, ? extends FuelError>, Unit> {
    public final RestClient service;
    public final Function2 callback;

    @Override
    public Object invoke(Object req, Object res, Object resultArg) {
        g.f.a.a.b.x response = (g.f.a.a.b.x) res;
        g.f.a.b.a result = (g.f.a.b.a) resultArg;
        // getClass() throws NullPointerException if service is null.
        this.service.getClass();
        this.service.getClass();
        // Only these two outcome types are accepted; others throw NoWhenBranchMatchedException.
        if (result instanceof g.f.a.b.a.b) {
            boolean isJsonResponse;
            String data = (String) ((g.f.a.b.a.b) result).a_4;
            // The body counts as JSON only if it parses as an object or an array.
            if (data != null) {
                try {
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
                // A null success body skips parsing and is treated as non-JSON.
                isJsonResponse = false;
            }
            if (isJsonResponse) {
                callback.invoke(response.c, this.service.gson.fromJson(data, RestDataVendor.class));
            } else {
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("code", 500);
                    errorJson.put("status", 0);
                    errorJson.put("msg", "500 Server Internal Error");
                } catch (JSONException e) {
                    // invoke declares no checked exceptions, so a JSONException from put is
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
                // A successful outcome with a non-JSON body reports 500 to the callback, matching
                // the code field in the body.
                callback.invoke(500, (RestDataVendor) AppUtils.convertJsonNonNull(errorJson, new Gson(), RestDataVendor.class, "Gson().fromJson(json.toS\u2026stDataVendor::class.java)"));
            }
        } else if (result instanceof g.f.a.b.a.a_2) {
            boolean isJsonResponse = false;
            FuelError error = (FuelError) ((g.f.a.b.a.a_2) result).a_4;
            // The failure body comes from response.a() decoded as UTF-8. An empty body fails both
            // parses.
            String data = new String(response.a(), Charsets.UTF_8);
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
                // Uses a new Gson, not service.gson, and decodes the same bytes again.
                callback.invoke(response.c, new Gson().fromJson(new String(response.a(), Charsets.UTF_8), RestDataVendor.class));
            } else {
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("code", 500);
                    errorJson.put("status", 0);
                    errorJson.put("msg", "500 Server Internal Error");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The status passed is response.c, so it can differ from the code 500 inside the
                // body.
                callback.invoke(response.c, (RestDataVendor) AppUtils.convertJsonNonNull(errorJson, new Gson(), RestDataVendor.class, "Gson().fromJson(json.toS\u2026stDataVendor::class.java)"));
            }
        } else {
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
