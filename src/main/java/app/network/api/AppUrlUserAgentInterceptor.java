/*
 * Fuel request interceptor that sets a fixed User-Agent header on each outgoing request and then
 * passes the request to the next function in the chain.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppUrlUserAgentInterceptor extends Lambda<Request> implements Function1<Request, Request> {

    public final Function1 next;

    @Override
    public Request invoke(Request req) {
        final Map<String, String> headers = MapsKt.mapOf(new Pair<>("User-Agent", "Cijantung-Net3.1"));

        req.header(headers);

        // The next function is called last so the modified request continues down the chain; its
        // result is returned as is.
        return (Request) this.next.invoke(req);
    }

    public AppUrlUserAgentInterceptor(Function1 next) {
        super(1);
        this.next = next;
    }
}
