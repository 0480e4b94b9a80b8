package app.http.request;

public final class ErrorDispatch extends f0.p.c.h implements f0.p.b.a<f0.k> {

    public final ErrorCallback owner;
    public final Response response;
    public final FuelError error;

    /**
     * The handler gets the owner's request together with the stored response and error.
     */
    @Override
    public f0.k invoke() {
        ErrorCallback owner = this.owner;
        owner.handler.a(owner.request, this.response, this.error);
        return f0.k.a;
    }

    public ErrorDispatch(ErrorCallback owner, Response response, FuelError error) {
        super(0);
        this.owner = owner;
        this.response = response;
        this.error = error;
    }
}
