package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so the single INSTANCE serves every registration; each invoke still wraps the
 * given handler in a new UserAgentInterceptor2.
 */
public final class UserAgentInterceptorFactory2 extends Lambda<Function1<? super Request, ? extends Request>> implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {
    public static final UserAgentInterceptorFactory2 INSTANCE = new UserAgentInterceptorFactory2();

    @Override
    public Function1<Request, Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new UserAgentInterceptor2(next);
    }

    public UserAgentInterceptorFactory2() {
        super(1);
    }
}
