/*
 * Wraps each next handler in a VendorAuthInterceptor that keeps this factory, so the interceptor
 * reads VendorClient's token through factory.client whenever a request passes. VendorClient
 * registers it only when its hash token is non-empty.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VendorAuthInterceptorFactory extends Lambda<Function1<? super Request, ? extends Request>> implements Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> {
    public final VendorClient client;

    public VendorAuthInterceptorFactory(VendorClient client) {
        super(1);
        this.client = client;
    }

    @Override
    public Function1<Request, Request> invoke(Function1<? super Request, ? extends Request> next) {
        return new VendorAuthInterceptor(this, next);
    }
}
