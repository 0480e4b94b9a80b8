package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fuel interceptor factory: wraps the next chain stage in a UserAgentInterceptor3. The single
 * INSTANCE holds no state.
 */
public final class UserAgentInterceptorFactory3 extends Lambda<Function1<? super Request, ? extends Request>> implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {

    final public static UserAgentInterceptorFactory3 INSTANCE = new UserAgentInterceptorFactory3();

    @Override
    public Function1<? super Request, ? extends Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new UserAgentInterceptor3(next);
    }

    public UserAgentInterceptorFactory3() {
        super(1);
    }
}
