/*
 * Helpers shared by the response handlers: a check for whether text parses as JSON, and two fixed
 * RestData error values built from a JSONObject with status 0 and a message.
 */
package app.network.api;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.RestData;
import app.util.AppUtils;

public final class ResponseUtilsKt {

    public static final boolean isJsonResponse(String json) {
        // null returns false; otherwise the text is tried first as an object, then as an array,
        // e.g. "[1,2]" fails the object parse and passes the array one.
        if (json != null) {
            try {
                new JSONObject(json);
                return true;
            } catch (JSONException ignored1) {
                try {
                    new JSONArray(json);
                    return true;
                } catch (JSONException ignored2) {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    public static final RestData serverErrorData() {
        final JSONObject json = AppUtils.toJsonObject("status", 0, "msg", "500 Server Internal Error");
        return (RestData) AppUtils.convertJsonNonNull(json, new Gson(), RestData.class, "Gson().fromJson(json.toS\u2026(), RestData::class.java)");
    }

    /**
     * Same shape as serverErrorData with only msg changed; AppUrlClient sends it with status 405
     * for both 503 and 405 replies.
     */
    public static final RestData serviceDownData() {
        final JSONObject json = AppUtils.toJsonObject("status", 0, "msg", "503 Server Service Down");
        return (RestData) AppUtils.convertJsonNonNull(json, new Gson(), RestData.class, "Gson().fromJson(json.toS\u2026(), RestData::class.java)");
    }

}
