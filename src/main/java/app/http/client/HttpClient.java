/*
 * Builds Fuel requests from a method, a path and an optional parameter list. Base parameters and
 * both timeouts come from the shared FuelManager instance. The request held by the RequestBuilder
 * is then handed to the manager's configure step before it is returned to the caller.
 */
package app.http.client;

import com.github.kittinunf.fuel.core.Request;

import f0.b;
import f0.d;
import f0.l.e;
import f0.p.c.f;

import app.http.client.config.Config;
import app.http.request.FuelManager;
import app.http.request.Method;
import app.http.request.RequestBuilder;

import java.util.List;

public final class HttpClient {
    public static Config defaultConfig = new Config(null, null, false, 2);

    public static final Builder builder = new Builder(null);

    public static final class Builder {
        public Builder(f constructorMarker) {
        }

        /**
         * A null params list sends only manager.baseParams; otherwise the base list and the
         * caller's list are combined by e.o before being given to the RequestBuilder.
         */
        public final Request newRequest(Method method, String path, List<? extends d<String, ? extends Object>> params) {
            FuelManager manager = FuelManager.companion.getInstance();
            RequestBuilder request = new RequestBuilder(method, path, null, null
                    , params == null ? manager.baseParams : e.o(manager.baseParams, params), manager.connectTimeout, manager.readTimeout, 4);
            b lazyRequest = request.lazyRequest;
            Request value = (Request) lazyRequest.getValue();
            manager.configure(value);
            manager.configure(value);
            return value;
        }
    }

    public HttpClient() {

    }
}
