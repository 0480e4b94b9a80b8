/*
 * Request-transform step that sets a fixed User-Agent header on each request. It then passes the
 * request to the next function and returns whatever that function returns.
 */
package app.network.api;

import kotlin.collections.MapsKt;
import com.github.kittinunf.fuel.core.Request;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserAgentInterceptor extends Lambda<Request> implements Function1<Request, Request> {
    public final Function1 next;

    @Override
    public Request invoke(Request request) {
        Request req = (Request) request;
        Map headers = MapsKt.mapOf(new Pair<>("User-Agent", "Sample-Net3.1"));
        req.header(headers);
        // The next step receives the request after the header has been added.
        return (Request) next.invoke(req);
    }

    public UserAgentInterceptor(Function1 next) {
        super(1);
        this.next = next;
    }

}
