package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so the single INSTANCE serves every registration; each invoke still wraps the
 * given handler in a new RestClientUserAgentInterceptor.
 */
public final class RestClientUserAgentInterceptorFactory extends Lambda<Function1<? super Request, ? extends Request>> implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {
    public static final RestClientUserAgentInterceptorFactory INSTANCE = new RestClientUserAgentInterceptorFactory();

    @Override
    public Function1<Request, Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new RestClientUserAgentInterceptor(next);
    }

    public RestClientUserAgentInterceptorFactory() {
        super(1);
    }
}
