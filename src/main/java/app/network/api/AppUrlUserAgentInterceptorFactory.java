package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fuel interceptor factory: wraps the next chain stage in an AppUrlUserAgentInterceptor. The single
 * INSTANCE holds no state.
 */
public final class AppUrlUserAgentInterceptorFactory extends Lambda<Function1<? super Request, ? extends Request>> implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {

    final public static AppUrlUserAgentInterceptorFactory INSTANCE = new AppUrlUserAgentInterceptorFactory();

    @Override
    public Function1<? super Request, ? extends Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new AppUrlUserAgentInterceptor(next);
    }

    public AppUrlUserAgentInterceptorFactory() {
        super(1);
    }
}
