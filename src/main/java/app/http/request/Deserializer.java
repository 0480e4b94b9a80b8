package app.http.request;

/**
 * Exceptions thrown here become a Result.Failure in ResponseHandler.
 */
public interface Deserializer<T> {
    T deserialize(Response response);
}
