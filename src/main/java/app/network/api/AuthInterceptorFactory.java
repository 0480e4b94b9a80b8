/*
 * Builds an AuthInterceptor around the next function of a Fuel interceptor chain, giving it this
 * factory so it can reach the shared ApiClient session.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthInterceptorFactory
        extends Lambda<Function1<? super Request, ? extends Request>>
        implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {

    /**
     * Each AuthInterceptor reads this session's fields on every request, so values are taken when
     * a request is sent, not when the interceptor is made.
     */
    public final ApiClient session;

    @Override
    public Function1<? super Request, ? extends Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new AuthInterceptor(this, next);
    }


    public AuthInterceptorFactory(ApiClient session) {
        super(1);
        this.session = session;
    }

}
