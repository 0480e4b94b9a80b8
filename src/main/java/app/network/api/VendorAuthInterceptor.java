package app.network.api;

import kotlin.collections.MapsKt;
import com.github.kittinunf.fuel.core.Request;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the same headers as GatewayAuthHeaderInterceptor, but the bearer value comes from the
 * VendorClient, which holds the stored hash token.
 */
public final class VendorAuthInterceptor extends Lambda<Request> implements Function1<Request, Request> {
    public final Function1 next;
    public final VendorAuthInterceptorFactory factory;

    public VendorAuthInterceptor(VendorAuthInterceptorFactory factory, Function1 next) {
        super(1);
        this.factory = factory;
        this.next = next;
    }

    @Override
    public Request invoke(Request req) {
        // Read when the request is sent, so the token fetchVendor set just before is the one used.
        String str = "Bearer " + factory.client.token;
        req.header(MapsKt.mapOf(new Pair<>("Authorization", str)));
        req.header(MapsKt.mapOf(new Pair<>("User-Agent", "Cijantung-Net3.1")));
        return (Request) next.invoke(req);
    }
}
