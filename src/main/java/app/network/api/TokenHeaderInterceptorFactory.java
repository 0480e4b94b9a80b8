/*
 * Wraps each next handler that Fuel passes in with an AuthHeaderInterceptor holding this factory,
 * through which it can reach the shared RestClient. RestClient registers it when token or uuid is
 * non-empty.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenHeaderInterceptorFactory extends Lambda<Function1<? super Request, ? extends Request>>
        implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {
    public final RestClient client;

    public TokenHeaderInterceptorFactory(RestClient client) {
        super(1);
        this.client = client;
    }

    @Override
    public Function1<Request, Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new AuthHeaderInterceptor(this, next);
    }
}
