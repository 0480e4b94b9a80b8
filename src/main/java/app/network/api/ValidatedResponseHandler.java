package app.network.api;

import app.model.RestData;

import app.http.request.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.google.gson.Gson;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

/**
 * Delegates the JSON test and the fallback bodies to ResponseUtilsKt. A non-JSON body is mapped to
 * a status chosen from response.c.
 */
public final class ValidatedResponseHandler extends Lambda implements Function3<Request, g.f.a.a.b.x, g.f.a.b.a<? extends String, ? extends FuelError>, Unit> {
    public final RestClient service;
    public final Function2 callback;

    @Override
    public Object invoke(Object req, Object res, Object resultArg) {
        g.f.a.a.b.x response = (g.f.a.a.b.x) res;
        g.f.a.b.a result = (g.f.a.b.a) resultArg;
        // Throws NullPointerException if service is null, before either branch.
        this.service.getClass();
        this.service.getClass();
        if (result instanceof g.f.a.b.a.b) {
            String data = (String) ((g.f.a.b.a.b) result).a_4;
            if (ResponseUtilsKt.isJsonResponse(data)) {
                callback.invoke(response.c, this.service.gson.fromJson(data, RestData.class));
            } else {
                // Both 405 and 503 are reported with code 405.
                switch (response.c) {
                    case 405:
                    case 503:
                        callback.invoke(405, ResponseUtilsKt.serviceDownData());
                        break;
                    // Every other status with a non-JSON body becomes 500 with the server-error
                    // data.
                    default:
                        callback.invoke(500, ResponseUtilsKt.serverErrorData());
                }

            }
        } else if (result instanceof g.f.a.b.a.a_2) {
            FuelError error = (FuelError) ((g.f.a.b.a.a_2) result).a_4;
            String data = new String(response.a(), Charsets.UTF_8);
            // The failure branch uses the same mapping, so a non-JSON error never reaches the
            // callback with its own status.
            if (ResponseUtilsKt.isJsonResponse(data)) {
                // Parsed with a fresh Gson rather than service.gson.
                callback.invoke(response.c, new Gson().fromJson(new String(response.a(), Charsets.UTF_8), RestData.class));
            } else {
                switch (response.c) {
                    case 405:
                    case 503:
                        callback.invoke(405, ResponseUtilsKt.serviceDownData());
                        break;
                    default:
                        callback.invoke(500, ResponseUtilsKt.serverErrorData());
                }
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }

    public ValidatedResponseHandler(RestClient service, Function2 callback) {
        super(3);
        this.service = service;
        this.callback = callback;
    }

}
