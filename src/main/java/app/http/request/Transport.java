package app.http.request;

import com.github.kittinunf.fuel.core.Request;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface Transport {
    Response execute(Request request);
}
