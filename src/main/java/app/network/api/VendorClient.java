/*
 * Sends a GET for a vendor path through the shared VendorClient instance, and ResponseHandler
 * reports the parsed RestDataVendor to the callback. fetchVendor sets path and url on INSTANCE,
 * copies the stored hash token into token and picks a header factory from it. It then sends the
 * request asynchronously with 5000 ms connect and 10000 ms read timeouts.
 */
package app.network.api;

import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Request;
import com.google.gson.Gson;

import app.dialog.SessionStore;
import app.model.vendor.RestDataVendor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VendorClient {
    public static final VendorClient INSTANCE = new VendorClient();
    public static final VendorClient EMPTY = null;
    public String token = "";
    public String url = "";
    public String path = "";
    public final Gson gson = new Gson();

    public VendorClient() {

    }

    public static final void fetchVendor(String vendorPath,
                                         final Function2<? super Integer, ? super RestDataVendor, Unit> onRestDescription) {
        VendorClient client = VendorClient.INSTANCE;
        /* --- Create Instance --- */
        client.path = vendorPath;
        SessionStore storage = new SessionStore(null, 1);

        client.url = HostSetting.resolve(new StringBuilder("https://gateway.example/")
                .append(client.path).toString());
        String chiper = storage.getHashToken();
        client.token = chiper;
        /* --- Create Instance --- */

        /* --- Create Request --- */

        if (!"".equals(chiper)) {
            // A non-empty hash token adds a bearer header read from client.token, while an empty
            // one falls back to the User-Agent-only factory below.
            FuelSetup.intercept(new VendorAuthInterceptorFactory(client));
        } else {
            FuelSetup.intercept(UserAgentHeaderInterceptorFactory.INSTANCE);
        }

        Request request2 = FuelKt.httpGet(client.url, null);
        request2.timeout(5000);
        request2.timeoutRead(10000);

        request2.responseString(new ResponseHandler(client, onRestDescription));
    }
}
