/*
 * Sends Fuel HTTP requests through the shared RestClient INSTANCE, whose mutable fields carry the
 * current path, url and credentials between the steps of one call. Each static entry point stores
 * the path, fills url and credentials from the SessionStore credential, registers a header
 * interceptor factory with FuelSetup.intercept, then starts an asynchronous string request. That
 * request's handler reports a status code and parsed data to the caller's callback. The entry
 * points differ in base address, HTTP method, interceptor choice and handler type.
 */
package app.network.api;

import kotlin.collections.CollectionsKt;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Request;
import com.google.gson.Gson;

import app.dialog.SessionStore;
import app.model.AppCredential;
import app.model.RestData;
import app.model.RestDataList;
import app.model.vendor.RestDataVendor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestClient {
    public static final RestClient INSTANCE = new RestClient();
    public static final RestClient EMPTY = null;
    public String token = "";
    public String uuid = "";
    public String chipper = "";
    public String url = "";
    public String path = "";
    public final Gson gson = new Gson();

    public RestClient() {

    }

    /**
     * Reads client.path, so callers set path first. url becomes the portal base address plus path,
     * passed through HostSetting.resolve, and token, uuid and chipper are copied from the stored
     * AppCredential.
     */
    public static final void authenticate(RestClient client) {
        SessionStore storage = new SessionStore(null, 1);
        AppCredential credential = storage.getAuthInfo();
        client.url = HostSetting.resolve(new StringBuilder("https://portal.example/")
                .append(client.path)
                .toString());
        client.token = credential.token;
        client.uuid = credential.uuid;
        client.chipper = credential.chipper;
    }

    /**
     * Unlike authenticate, this uses the gateway base address and copies only the token, leaving
     * uuid and chipper as earlier calls set them. The bearer factory is registered even when the
     * token is empty.
     */
    public static final void get(String linkPath, final Function2<? super Integer, ? super RestDataVendor, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        SessionStore storage = new SessionStore(null, 1);
        AppCredential credential = storage.getAuthInfo();
        client.url = HostSetting.resolve(new StringBuilder("https://gateway.example/")
                .append(client.path).toString());
        client.token = credential.token;
        FuelSetup.intercept(new AuthHeaderInterceptorFactory(client));

        Request request = FuelKt.httpGet(client.url, null);
        // Fuel timeouts are in milliseconds: 5000 ms to connect and 10000 ms to read.
        request.timeout(5000);
        request.timeoutRead(10000);
        request.responseString(new VendorResponseHandler(client, onRest));
    }

    public static final void getRest(String linkPath, final Function2<? super Integer, ? super RestData, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        authenticate(client);
        // The User-Agent-only factory is chosen only when token and uuid are both empty. For
        // example, an empty token with a stored uuid still registers the token header factory.
        if ("".equals(client.token) && "".equals(client.uuid))
            FuelSetup.intercept(RestClientUserAgentInterceptorFactory.INSTANCE);
        else FuelSetup.intercept(new TokenHeaderInterceptorFactory(client));

        Request request = FuelKt.httpGet(client.url, null);
        request.timeout(5000);
        request.timeoutRead(10000);
        request.responseString(new JsonResponseHandler(client, onRest));
    }

    public static final void getRestVendor(String linkPath, final Function2<? super Integer, ? super RestDataList, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        authenticate(client);
        if ("".equals(client.token) && "".equals(client.uuid))
            FuelSetup.intercept(RestClientUserAgentInterceptorFactory.INSTANCE);
        else FuelSetup.intercept(new TokenHeaderInterceptorFactory(client));

        Request request = FuelKt.httpGet(client.url, null);
        request.timeout(5000);
        request.timeoutRead(10000);
        request.responseString(new RestDataListHandler(client, onRest));
    }

    public static final void postRest(String linkPath, String data, final Function2<? super Integer, ? super RestData, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        authenticate(client);
        if ("".equals(client.token) && "".equals(client.uuid))
            FuelSetup.intercept(RestClientUserAgentInterceptorFactory.INSTANCE);
        else FuelSetup.intercept(new TokenHeaderInterceptorFactory(client));

        // The caller's data string goes out as a single parameter named request.
        Request request = FuelKt.httpPost(client.url, CollectionsKt.listOf(new Pair<>("request", data)));
        request.timeout(5000);
        request.timeoutRead(10000);
        request.responseString(new ValidatedResponseHandler(client, onRest));
    }
}
