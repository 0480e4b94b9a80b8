package app.web;

import app.network.api.RestClient;
import com.mivavia.inahac.Activity.Present.EscapeActivity;

/**
 * Asks "tokenmanager/newtoken" for a fresh token; TokenResponseHandler handles the reply.
 */
public final class NewTokenRequest extends f0.p.c.h implements f0.p.b.a<f0.k> {
    public final EscapeActivity activity;

    public NewTokenRequest(EscapeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public f0.k invoke() {
        RestClient.getprivate("tokenmanager/newtoken", new TokenResponseHandler(this));
        return f0.k.a;
    }
}
