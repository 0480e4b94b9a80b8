package app.http.request;

import com.github.kittinunf.fuel.core.Request;

import app.http.result.Result;

public final class ErrorHandler extends f0.p.c.h implements f0.p.b.q<Request, Response, FuelError, f0.k> {
    public final Request request;
    public final f0.p.b.q handler;

    /**
     * The incoming request is ignored. The handler gets the stored request and the error wrapped
     * in Result.Failure.
     */
    @Override
    public f0.k a(Request ignoredRequest, Response response, FuelError error) {
        this.handler.a(request, response, new Result.Failure<>(error));
        return f0.k.a;
    }

    public ErrorHandler(Request request, f0.p.b.q handler) {
        super(3);
        this . request = request;
        this . handler = handler;
    }
}
