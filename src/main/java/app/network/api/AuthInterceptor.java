/*
 * Adds session headers to each Fuel request before handing it to the next function in the chain,
 * reading token, uuid and chipper from the ApiClient held by its factory at the moment the request
 * is sent.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import java.util.Map;

import app.util.AppUtils;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Auth interceptor that adds access token to requests
 */
public final class AuthInterceptor extends Lambda<Request> implements Function1<Request, Request> {

    public final AuthInterceptorFactory owner;
    public final Function1 next;

    @Override
    public Request invoke(Request req) {
        // Authorization is set only when token and uuid both differ from the empty string; because
        // equals is called on the literal, a null field also passes this check.
        if (!"".equals(this.owner.session.token) && !"".equals(this.owner.session.uuid)) {
            final String auth = AppUtils.newBuilder("Bearer ")
                    .append(this.owner.session.token).toString();
            final Map<String, String> headers =
                    MapsKt.mapOf(new Pair<>("Authorization", auth));
            req.header(headers);
        }

        // Uuid and Chipper are sent on every request, including those that got no Authorization
        // header.
        final String uuid = this.owner.session.uuid;
        final Map<String, String> headers2 = MapsKt.mapOf(new Pair<>("Uuid", uuid));
        req.header(headers2);

        final String chipper = this.owner.session.chipper;
        final Map<String, String> headers3 = MapsKt.mapOf(new Pair<>("Chipper", chipper));
        req.header(headers3);

        // Uses the same User-Agent value as AppUrlUserAgentInterceptor.
        final Map<String, String> headers4 = MapsKt.mapOf(new Pair<>("User-Agent", "Cijantung-Net3.1"));
        req.header(headers4);

        // The next function runs only after all four headers are set, and its result is returned
        // as is.
        return (Request) this.next.invoke(req);
    }

    public AuthInterceptor(AuthInterceptorFactory owner, Function1 next) {
        super(1);
        this.owner = owner;
        this.next = next;
    }
}
