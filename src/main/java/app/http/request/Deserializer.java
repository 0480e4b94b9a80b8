/*
 * Contract for turning a Fuel Response into a value of type T.
 */
package app.http.request;

import com.github.kittinunf.fuel.core.Response;

public interface Deserializer<T> {
    T deserialize(Response response);
}
