package app.http.request;

import com.github.kittinunf.fuel.core.Request;

public final class ErrorCallback extends f0.p.c.h implements f0.p.b.p<FuelError, Response, f0.k> {

    public final Request request;
    public final f0.p.b.q handler;

    /**
     * The error arrives before the response, but the handler receives request, response, error.
     */
    @Override
    public f0.k b(FuelError error, Response response) {
        this.request.a(new ErrorDispatch(this, response, error));
        return f0.k.a;
    }

    public ErrorCallback(Request request, f0.p.b.q handler) {
        super(2);
        this . request = request;
        this . handler = handler;
    }
}
