/*
 * Adds a bearer Authorization header and a fixed User-Agent header to each request, then hands the
 * request on to the next handler and returns that handler's result.
 */
package app.network.api;

import kotlin.collections.MapsKt;
import com.github.kittinunf.fuel.core.Request;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GatewayAuthHeaderInterceptor extends Lambda<Request> implements Function1<Request, Request> {
    public final Function1 next;
    public final AuthHeaderInterceptorFactory factory;

    public GatewayAuthHeaderInterceptor(AuthHeaderInterceptorFactory factory, Function1 next) {
        super(1);
        this.factory = factory;
        this.next = next;
    }

    @Override
    public Request invoke(Request req) {
        // The token is read through factory.client on every call, so the value sent is whatever
        // RestClient holds when the request runs.
        String str = "Bearer " + factory.client.token;
        req.header(MapsKt.mapOf(new Pair<>("Authorization", str)));
        req.header(MapsKt.mapOf(new Pair<>("User-Agent", "Cijantung-Net3.1")));
        return (Request) next.invoke(req);
    }
}
