/*
 * No-argument function that builds the owner's request by passing the owner's method, path and
 * parameters to its requestFactory.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.Request;

public final class RequestSupplier extends f0.p.c.h implements f0.p.b.a<Request> {
    public final RequestBuilder owner;

    @Override
    public Request invoke() {
        RequestBuilder owner = this . owner;
        return (Request) owner.requestFactory.a(owner.method, owner.path, owner.parameters);
    }

    public RequestSupplier(RequestBuilder owner) {
        super(0);
        this . owner = owner;
    }
}
