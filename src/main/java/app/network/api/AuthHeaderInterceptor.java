package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the Authorization, Uuid, Chipper and User-Agent headers in that order, then passes the
 * request to next.
 */
public final class AuthHeaderInterceptor extends Lambda implements Function1<Request, Request> {
    public final TokenHeaderInterceptorFactory session;
    public final Function1 next;

    @Override
    public Object invoke(Object request) {
        Request req = (Request) request;
        // The values are read from session.client on every call, so changes made after
        // construction are sent. For example, a token of abc gives "Bearer abc".
        Map headers = g.i.a.a.M(new Pair<>("Authorization", "Bearer " + session.client.token));
        req.c(headers, true);
        Map headers1 = g.i.a.a.M(new Pair<>("Uuid", session.client.uuid));
        req.c(headers1, true);
        Map headers2 = g.i.a.a.M(new Pair<>("Chipper", session.client.chipper));
        req.c(headers2, true);
        // This is the same User-Agent literal as in UserAgentInterceptor, so the two must be
        // changed together.
        Map headers3 = g.i.a.a.M(new Pair<>("User-Agent", "Sample-Net3.1"));
        req.c(headers3, true);
        return (Request) next.invoke(req);
    }

    public AuthHeaderInterceptor(TokenHeaderInterceptorFactory session, Function1 next) {
        super(1);
        this.session = session;
        this.next = next;
    }
}
