package app.http.request;

import com.github.kittinunf.fuel.core.Request;

import app.http.result.Result;

public final class ResponseHandler extends f0.p.c.h implements f0.p.b.l<Response, f0.k> {

    public final Request request;
    public final f0.p.b.q onSuccess;
    public final f0.p.b.q onError;
    public final Deserializer deserializer;

    /**
     * Deserialization runs here on the calling thread. Only the callback step, wrapped in
     * DispatchResult, is handed to this.request.a.
     */
    @Override
    public f0.k d(Response response) {
        DeserializeTask task = new DeserializeTask(this, response);
        Result result;
        try {
            result = new Result.Success<>(task.invoke());
        } catch (Exception e) {
            result = new Result.Failure<>(e);
        }

        this.request.a(new DispatchResult(this, result, response));
        return f0.k.a;
    }

    public ResponseHandler(Request request, Deserializer deserializer, f0.p.b.q onSuccess, f0.p.b.q onError) {
        super(1);
        this . request = request;
        this . deserializer = deserializer;
        this . onSuccess = onSuccess;
        this . onError = onError;
    }
}
