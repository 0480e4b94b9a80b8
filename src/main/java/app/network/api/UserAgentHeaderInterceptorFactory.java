/*
 * A single stateless factory, INSTANCE, wraps whatever next handler it gets in a new
 * UserAgentHeaderInterceptor. It holds no client, so the headers it produces never depend on
 * stored credentials, and VendorClient registers it when the hash token is empty.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserAgentHeaderInterceptorFactory extends Lambda<Function1<? super Request, ? extends Request>> implements Function1<Function1<? super Request, ? extends Request>,
        Function1<? super Request, ? extends Request>> {
    public static final UserAgentHeaderInterceptorFactory INSTANCE = new UserAgentHeaderInterceptorFactory();

    @Override
    public Function1<Request, Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new UserAgentHeaderInterceptor(next);
    }

    public UserAgentHeaderInterceptorFactory() {
        super(1);
    }
}
