package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the next handler in a GatewayAuthHeaderInterceptor that shares this factory's RestClient, so
 * later token changes reach requests sent afterwards.
 */
public final class AuthHeaderInterceptorFactory extends Lambda<Function1<? super Request, ? extends Request>>
        implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {
    public final RestClient client;


    public AuthHeaderInterceptorFactory(RestClient client) {
        super(1);
        this.client = client;
    }

    @Override
    public Function1<Request, Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new GatewayAuthHeaderInterceptor(this, next);
    }
}
