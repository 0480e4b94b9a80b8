/*
 * Sends the two HTTP calls of the app-URL flow through the Fuel library and reports each outcome
 * to a caller-supplied callback as a status code plus a RestData. sendRequest posts a JSON string
 * as the form field "request" and parses the text reply in its own local handler. fetchAppUrl
 * issues a GET whose body RestDataDeserializer turns into RestData before AppUrlResultHandler
 * passes it on. Both methods first pass AppUrlUserAgentInterceptorFactory.INSTANCE to
 * FuelSetup.intercept, resolve the address through HostSetting and set the same timeouts before
 * sending.
 */
package app.network.api;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import app.model.RestData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class AppUrlClient {

    /**
     * Turns a Fuel response into RestData for fetchAppUrl; only the String overload parses
     * anything, and the stream, reader and byte overloads return null.
     */
    public final class RestDataDeserializer implements ResponseDeserializable<RestData> {
        @Override
        public RestData deserialize(Response response) {
            try {
                RestData data;
                try {
                    deserialize(new java.io.ByteArrayInputStream(response.getData()));
                    deserialize(new InputStreamReader(new java.io.ByteArrayInputStream(response.getData()), Charsets.UTF_8));
                    deserialize(response.getData());
                    // The body bytes are decoded as UTF-8 and handed to the String overload, whose
                    // result is what this method returns.
                    data = deserialize(new String(response.getData(), Charsets.UTF_8));
                } finally {
                    new java.io.ByteArrayInputStream(response.getData()).close();
                }
                return data;
            } catch (Throwable thrown) {
                // Any throwable, checked or not, leaves through sneakyThrow with its own type; the
                // throw keyword only lets the compiler see the method end here.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public RestData deserialize(InputStream inputStream) {
            return null;
        }

        @Override
        public RestData deserialize(Reader reader) {
            return null;
        }

        @Override
        public RestData deserialize(String content) {
            // Text that parses as a JSON object or array goes to Gson; anything else, such as an
            // HTML error page, yields the fixed 500 RestData from serverErrorData.
            if (ResponseUtilsKt.isJsonResponse(content)) {
                return new Gson().fromJson(content, RestData.class);
            }
            return ResponseUtilsKt.serverErrorData();
        }

        @Override
        public RestData deserialize(byte[] bytes) {
            return null;
        }

        // Rethrows the checked exception of close() without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Posts json as the form parameter "request" to url; callback receives one (status, RestData)
     * pair per completed response, with the status replaced by 405 or 500 when the body is not
     * JSON.
     */
    public final void sendRequest(
            final String url,
            final String json,
            final Function2<? super Integer, ? super RestData, Unit> callback) {

        FuelSetup.intercept(AppUrlUserAgentInterceptorFactory.INSTANCE);

        final Request request = FuelKt.httpPost(HostSetting.resolve(url), CollectionsKt.listOf(new Pair<>("request", json)));
        // Connect timeout of 5000 ms and read timeout of 10000 ms, the same pair fetchAppUrl uses.
        request.timeout(5000);
        request.timeoutRead(10000);


        // Local Function3 that Fuel calls with the request, the response and a Result holding
        // either the body as text or a FuelError; super(3) records the arity of three arguments.
        final class ResponseHandler extends Lambda<Unit>
                implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {

            ResponseHandler() {
                super(3);
            }

            @Override
            public Unit invoke(Request request, Response response, Result<? extends String, ? extends FuelError> result) {
                if (result instanceof Result.Success) {
                    final String data = (String) ((Result.Success<?>) result).getValue();

                    // A JSON body is passed on with the real HTTP status, e.g. a 200 reply gives
                    // (200, parsed RestData).
                    if (ResponseUtilsKt.isJsonResponse(data)) {
                        final RestData rd = new Gson().fromJson(data, RestData.class);
                        callback.invoke(response.getStatusCode(), rd);
                    }

                    else {
                        // Non-JSON bodies map to fixed pairs: 503 and 405 both become (405,
                        // serviceDownData), and every other code becomes (500, serverErrorData);
                        // e.g. a 502 HTML page yields 500.
                        switch (response.getStatusCode()) {
                            case 503:
                            case 405:
                                callback.invoke(405, ResponseUtilsKt.serviceDownData());
                                break;
                            default:
                                callback.invoke(500, ResponseUtilsKt.serverErrorData());
                        }
                    }
                }

                else if (result instanceof Result.Failure) {
                    final FuelError error = (FuelError) ((Result.Failure<?>) result).getError();
                    // On failure the body is read from the Response itself, so an error reply that
                    // still carries a JSON payload reaches the callback with its real status.
                    final byte[] bytes = response.getData();
                    final String json = new String(bytes, Charsets.UTF_8);

                    RestData rd;


                    if (ResponseUtilsKt.isJsonResponse(json)) {
                        rd = new Gson().fromJson(json, RestData.class);
                        callback.invoke(response.getStatusCode(), rd);
                    }

                    else {
                        // Same mapping as the success branch, so the callback gets identical pairs
                        // whether Fuel reported the reply as success or failure.
                        switch (response.getStatusCode()) {
                            case 503:
                            case 405:
                                callback.invoke(405, ResponseUtilsKt.serviceDownData());
                                break;
                            default:
                                callback.invoke(500, ResponseUtilsKt.serverErrorData());
                        }
                    }

                }

                else {
                    // Result has only the Success and Failure subtypes, so this branch only guards
                    // a third case.
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }
        }

        final ResponseHandler handler = new ResponseHandler();

        // responseString sends the request asynchronously and calls handler once it completes.
        request.responseString(handler);
    }

    public final void fetchAppUrl(final Function2<? super Integer, ? super RestData, Unit> callback) {
        final String url = HostSetting.resolve("https://service.app.example/root/appurl");

        FuelSetup.intercept(AppUrlUserAgentInterceptorFactory.INSTANCE);

        // null means no query parameters are added to the URL.
        final Request request = FuelKt.httpGet(url, null);
        request.timeout(5000);
        request.timeoutRead(10000);


        final ResponseDeserializable<RestData> deserializer = new RestDataDeserializer();

        final Function3<Request, Response, Result<? extends RestData, ? extends FuelError>, Unit> handler = new AppUrlResultHandler(this, callback);

        // responseObject runs the body through the deserializer before handler sees the Result, so
        // a Success already holds RestData.
        request.responseObject(deserializer, handler);
    }

}
