/*
 * Builds request interceptors: given the next step of a Fuel request-transform chain, it returns a
 * UserAgentInterceptor that wraps that step. The class has no instance fields, so the single
 * instance created at class load can be shared wherever a factory of this shape is needed.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserAgentInterceptorFactory extends Lambda<Function1<? super Request, ? extends Request>> implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {
    public static final UserAgentInterceptorFactory instance;

    @Override
    public Function1<? super Request, ? extends Request> invoke(Function1<? super Request, ? extends Request> nextArg) {
        Function1 next = (Function1) nextArg;
        return (Function1<Request, Request>) new UserAgentInterceptor(next);
    }

    public UserAgentInterceptorFactory() {
        super(1);
    }

    static {
        instance = new UserAgentInterceptorFactory();
    }
}
