/*
 * Contract for running a Fuel request and returning its response directly.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

public interface Transport {
    Response execute(Request request);
}
