/*
 * Sets a fixed User-Agent header on each outgoing request, then hands the same request to the next
 * handler and returns what that handler returns. No Authorization header is added.
 */
package app.network.api;

import kotlin.collections.MapsKt;
import com.github.kittinunf.fuel.core.Request;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestClientUserAgentInterceptor extends Lambda<Request> implements Function1<Request, Request> {
    public final Function1 next;

    public RestClientUserAgentInterceptor(Function1 next) {
        super(1);
        this.next = next;
    }

    @Override
    public Request invoke(Request req) {
        req.header(MapsKt.mapOf(new Pair<>("User-Agent", "Cijantung-Net3.1")));
        return (Request) next.invoke(req);
    }
}
