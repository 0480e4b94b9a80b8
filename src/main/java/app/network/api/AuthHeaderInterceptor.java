/*
 * Request-transform step that adds Authorization (Bearer plus the token), Uuid, Chipper and a
 * fixed User-Agent header to each request. It then hands the request to the next function and
 * returns that function's result.
 */
package app.network.api;

import kotlin.collections.MapsKt;
import com.github.kittinunf.fuel.core.Request;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthHeaderInterceptor extends Lambda<Request> implements Function1<Request, Request> {
    public final TokenHeaderInterceptorFactory session;
    public final Function1 next;

    @Override
    public Request invoke(Request request) {
        Request req = (Request) request;
        // The token, uuid and chipper are read from session.client on every request rather than
        // captured at construction.
        Map headers = MapsKt.mapOf(new Pair<>("Authorization", "Bearer " + session.client.token));
        req.header(headers);
        Map headers1 = MapsKt.mapOf(new Pair<>("Uuid", session.client.uuid));
        req.header(headers1);
        Map headers2 = MapsKt.mapOf(new Pair<>("Chipper", session.client.chipper));
        req.header(headers2);
        Map headers3 = MapsKt.mapOf(new Pair<>("User-Agent", "Sample-Net3.1"));
        req.header(headers3);
        return (Request) next.invoke(req);
    }

    public AuthHeaderInterceptor(TokenHeaderInterceptorFactory session, Function1 next) {
        super(1);
        this.session = session;
        this.next = next;
    }
}
