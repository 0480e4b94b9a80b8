package app.http.request;

public final class DeserializeTask extends f0.p.c.h implements f0.p.b.a {
    public final ResponseHandler owner;
    public final Response response;

    /**
     * Exceptions from the deserializer propagate to ResponseHandler, which turns them into a
     * Failure.
     */
    @Override
    public final Object invoke() {
        return owner.deserializer.deserialize(response);
    }

    public DeserializeTask(ResponseHandler owner, Response response) {
        super(0);
        this.owner = owner;
        this.response = response;
    }
}
