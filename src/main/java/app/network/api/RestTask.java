/*
 * Runs one blocking HTTP call through ApiClient on an AsyncTask background thread, then hands the
 * outcome to the static doneListener on the main thread. A null body in doInBackground sends a
 * GET, and any other body sends a POST carrying it in a request parameter. The response body, or
 * the raw bytes when the Result holds none, becomes RestData if it looks like JSON and fallback
 * RestData otherwise, paired with a status code in TaskData. onPostExecute uses mode to choose
 * between passing that data on and reducing it to a true/false outcome.
 */
package app.network.api;

import kotlin.collections.CollectionsKt;
import android.os.AsyncTask;

import app.model.RestData;
import app.model.TaskData;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RestTask extends AsyncTask<String, String, TaskData> {

    /**
     * Shared by every RestTask and used in onPostExecute without a null check, so it must be
     * assigned before a task finishes.
     */
    public static ResultCallback doneListener;
    /**
     * A mode of 1 asks for a pass/fail flag via onFinished, while null or any other value passes
     * the TaskData to onSuccess.
     */
    public final Integer mode;

    public RestTask(Integer mod) {
        mode = mod;
    }

    /**
     * @param paramTask index 0 url
     *                  index 1 body (optional)
     */
    @Override
    public TaskData doInBackground(String[] paramTask) {
        UserAgentInterceptorFactory userFactory = UserAgentInterceptorFactory.instance;
        // paramTask needs at least two elements even for a GET, because index 1 is read here to
        // choose between GET and POST.
        if (paramTask[1] == null) {

            ApiClient client = ApiClient.instance;
            client.path = paramTask[0];
            ApiClient.refreshSession(client);
            if ("".equals(client.token) && "".equals(client.uuid))
                FuelSetup.intercept(userFactory);
            else
                FuelSetup.intercept(new AuthInterceptorFactory(client));

            Triple<Request, Response, Result<String, FuelError>> resp_final =
                    FuelKt.httpGet(client.url, null).responseString();
            // component1 yields the body on success and null on failure.
            String body = resp_final.getThird().component1();

            if (body != null) {
                // valid when the body parses as a JSON object or array
                boolean isJson = true;
                try {
                    new JSONObject(body);
                } catch (JSONException e) {
                    try {
                        new JSONArray(body);
                    } catch (JSONException e1) {
                        isJson = false;
                    }
                }
                if (isJson) {
                    RestData restData = client.gson.fromJson(body, RestData.class);
                    return new TaskData(resp_final.getSecond().getStatusCode(), restData);
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("status", 0);
                        json.put("msg", "500 Server Internal Error");
                    } catch (JSONException e) {
                        // JSONObject.put declares the checked JSONException, so it is wrapped to
                        // keep doInBackground's signature.
                        throw new RuntimeException(e);
                    }
                    // A successful non-JSON body keeps the real status, e.g. a 200 HTML page gives
                    // (200, fallback), whereas the failure branch below reports 500.
                    return new TaskData(resp_final.getSecond().getStatusCode(), new Gson().fromJson(json.toString(), RestData.class));
                }
            } else {
                // On failure the raw response bytes are decoded as UTF-8, so a JSON error payload
                // from the server is still parsed.
                String responseBody = new String(resp_final.getSecond().getData(), Charsets.UTF_8);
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
                    RestData restData = client.gson.fromJson(responseBody, RestData.class);
                    return new TaskData(resp_final.getSecond().getStatusCode(), restData);
                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("status", 0);
                        json.put("msg", "500 Server Internal Error");
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    return new TaskData(500, new Gson().fromJson(json.toString(), RestData.class));
                }
            }
        } else {

            ApiClient client = ApiClient.instance;
            client.path = paramTask[0];
            ApiClient.refreshSession(client);
            if ("".equals(client.token) && "".equals(client.uuid))
                FuelSetup.intercept(userFactory);
            else FuelSetup.intercept(new AuthInterceptorFactory(client));

            Triple<Request, Response, Result<String, FuelError>> resp_final =
                    FuelKt.httpPost(client.url, CollectionsKt.listOf(new Pair<>("request", paramTask[1]))).responseString();
            String body = resp_final.getThird().component1();

            if (body != null) {
                // The POST path checks the body with ResponseUtilsKt.isJsonResponse instead of the
                // inline parse used for GET.
                if (ResponseUtilsKt.isJsonResponse(body)) { // if response has normal request
                    RestData restData = client.gson.fromJson(body, RestData.class);
                    return new TaskData(resp_final.getSecond().getStatusCode(), restData);
                } else {
                    // A non-JSON body is mapped by status: 405 and 503 return serviceDownData, and
                    // every other status returns serverErrorData tagged 500.
                    switch (resp_final.getSecond().getStatusCode()) {
                        case 405:
                            return new TaskData(405, ResponseUtilsKt.serviceDownData());

                        case 503:
                            return new TaskData(405, ResponseUtilsKt.serviceDownData());

                        default:
                            return new TaskData(500, ResponseUtilsKt.serverErrorData());
                    }
                }
            } else {
                // This applies the same mapping to the raw response bytes when the Result carries
                // no body.
                String responseBody = new String(resp_final.getSecond().getData(), Charsets.UTF_8);
                if (ResponseUtilsKt.isJsonResponse(responseBody)) { // if response has normal request
                    RestData restData = client.gson.fromJson(responseBody, RestData.class);
                    return new TaskData(resp_final.getSecond().getStatusCode(), restData);
                } else {
                    switch (resp_final.getSecond().getStatusCode()) {
                        case 405:
                            return new TaskData(405, ResponseUtilsKt.serviceDownData());

                        case 503:
                            return new TaskData(405, ResponseUtilsKt.serviceDownData());

                        default:
                            return new TaskData(500, ResponseUtilsKt.serverErrorData());
                    }
                }
            }
        }
    }

    @Override
    public void onPostExecute(TaskData data) {
        super.onPostExecute(data);
        if (data != null) {
            // mode is compared with null first because mode != 1 unboxes the Integer and would
            // throw on null.
            if (mode == null || mode != 1) {
                if (mode == null || mode != 2) {
                    doneListener.onSuccess(data);
                } else {
                    doneListener.onSuccess(data);
                }
            } else {
                // Mode 1 reduces the result to a flag: 200 or 202 reports true and anything else
                // false, e.g. a fallback tagged 405 reports false.
                switch (data.getResp()) {
                    case 200:
                        doneListener.onFinished(true);
                        break;

                    case 202:
                        doneListener.onFinished(true);
                        break;

                    default:
                        doneListener.onFinished(false);
                }
            }
        }
    }
}
