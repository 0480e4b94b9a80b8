package app.http.request;

import com.github.kittinunf.fuel.core.Request;

import app.http.result.Result;

public final class SuccessHandler extends f0.p.c.h implements f0.p.b.q {

    public final Request request;
    public final f0.p.b.q handler;

    /**
     * The first argument is ignored. The handler always gets the stored request, with the value
     * wrapped in Result.Success.
     */
    @Override
    public Object a(Object ignoredRequest, Object responseValue, Object value) {
        Response response = (Response) responseValue;
        this.handler.a(request, response, new Result.Success<>(value));
        return f0.k.a;
    }

    public SuccessHandler(Request request, f0.p.b.q handler) {
        super(3);
        this . request = request;
        this . handler = handler;
    }
}
