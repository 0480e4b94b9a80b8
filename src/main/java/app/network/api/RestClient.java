package app.network.api;

import app.http.request.FuelManager;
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

/**
 * Shared state for the static request helpers; every call overwrites path, url and credentials on
 * INSTANCE before building its request.
 */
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
     * client.path must be set first, because the url is built from it here. Token, uuid and
     * chipper are reloaded from the stored auth info on every call.
     */
    public static final void authenticate(RestClient client) {
        SessionStore storage = new SessionStore(null, 1);
        AppCredential credential = storage.getAuthInfo();
        client.url = new StringBuilder("https://portal.example/")
                .append(client.path)
                .toString();
        client.token = credential.getToken();
        client.uuid = credential.getUuid();
        client.chipper = credential.getChipper();
    }

    /**
     * Uses the gateway base instead of the portal base and reads only the token; the authorization
     * interceptor is registered even when no token is stored.
     */
    public static final void get(String linkPath, final Function2<? super Integer, ? super RestDataVendor, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        SessionStore storage = new SessionStore(null, 1);
        AppCredential credential = storage.getAuthInfo();
        client.url = new StringBuilder("https://gateway.example/")
                .append(client.path).toString();
        client.token = credential.getToken();
        FuelManager.m.a().a(new AuthHeaderInterceptorFactory(client));

        Request request = d0.s.a.m(client.url, null, 1);
        request.s = 5000;
        request.t_2 = 10000;
        Request.d(request, null, new VendorResponseHandler(client, onRest), 1);
    }

    /**
     * getRestVendor and postRest share this setup: authenticate against the portal base, then
     * register an interceptor chosen from the stored credentials.
     */
    public static final void getRest(String linkPath, final Function2<? super Integer, ? super RestData, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        authenticate(client);
        if (client.token == "" && client.uuid == "")
            FuelManager.m.a().a(UserAgentInterceptorFactory2.INSTANCE);
        else FuelManager.m.a().a(new TokenHeaderInterceptorFactory(client));

        Request request = d0.s.a.m(client.url, null, 1);
        request.s = 5000;
        request.t_2 = 10000;
        Request.d(request, null, new JsonResponseHandler(client, onRest), 1);
    }

    public static final void getRestVendor(String linkPath, final Function2<? super Integer, ? super RestDataList, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        authenticate(client);
        if (client.token == "" && client.uuid == "")
            FuelManager.m.a().a(UserAgentInterceptorFactory2.INSTANCE);
        else FuelManager.m.a().a(new TokenHeaderInterceptorFactory(client));

        Request request = d0.s.a.m(client.url, null, 1);
        request.s = 5000;
        request.t_2 = 10000;
        Request.d(request, null, new RestDataListHandler(client, onRest), 1);
    }

    /**
     * data is sent as one parameter named "request", and the reply goes to
     * ValidatedResponseHandler.
     */
    public static final void postRest(String linkPath, String data, final Function2<? super Integer, ? super RestData, Unit> onRest) {
        RestClient client = INSTANCE;
        client.path = linkPath;
        authenticate(client);
        if (client.token == "" && client.uuid == "")
            FuelManager.m.a().a(UserAgentInterceptorFactory2.INSTANCE);
        else FuelManager.m.a().a(new TokenHeaderInterceptorFactory(client));

        Request request = d0.s.a.n(client.url, g.i.a.a.J(new Pair<>("request", data)));
        request.s = 5000;
        request.t_2 = 10000;
        Request.d(request, null, new ValidatedResponseHandler(client, onRest), 1);
    }
}
