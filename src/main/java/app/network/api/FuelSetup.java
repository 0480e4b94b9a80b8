package app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.github.kittinunf.fuel.core.Client;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Headers;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.requests.DefaultBody;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared FuelManager as the clients use it. Fuel delivers results on its own worker thread
 * unless told otherwise; the handlers touch views, so results are posted to the main looper.
 * One interceptor stays registered on the shared manager and hands each request to the
 * interceptor that the calling thread chose last, just before building it (Fuel folds the
 * interceptors while it builds the request, on the caller's thread), so each call gets its own
 * headers.
 */
public final class FuelSetup {
    private static final ThreadLocal<Function1<? super Function1<? super Request, ? extends Request>, ? extends Function1<? super Request, ? extends Request>>> chosen = new ThreadLocal<>();
    private static final Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> DISPATCH = next -> {
        Function1<? super Function1<? super Request, ? extends Request>, ? extends Function1<? super Request, ? extends Request>> f = chosen.get();
        return f == null ? next : f.invoke(next);
    };
    private static boolean installed;

    private FuelSetup() {
    }

    public static synchronized FuelManager manager() {
        FuelManager manager = FuelManager.Companion.getInstance();
        if (!(manager.getCallbackExecutor() instanceof MainExecutor)) manager.setCallbackExecutor(new MainExecutor());
        if (!(manager.getClient() instanceof BufferedClient)) manager.setClient(new BufferedClient());
        if (!installed) manager.addRequestInterceptor(DISPATCH);
        installed = true;
        return manager;
    }

    /** Sets the header interceptor of the next request this thread builds. */
    public static FuelManager intercept(Function1<? super Function1<? super Request, ? extends Request>, ? extends Function1<? super Request, ? extends Request>> interceptor) {
        FuelManager manager = manager();
        chosen.set(interceptor);
        return manager;
    }

    /**
     * Fuel's own client streams request bodies, and the JVM's HttpURLConnection (the host under
     * Robolectric) then answers a 401 to a POST with HttpRetryException instead of the reply, so a
     * wrong password came back as 500. This one sends the body buffered and hands Fuel the reply
     * (code, headers, body) as it came; Fuel's interceptors and validator run as before.
     */
    static final class BufferedClient implements Client {
        @Override
        public Response executeRequest(Request request) {
            try {
                HttpURLConnection c = (HttpURLConnection) request.getUrl().openConnection();
                c.setConnectTimeout(request.getExecutionOptions().getTimeoutInMillisecond());
                c.setReadTimeout(request.getExecutionOptions().getTimeoutReadInMillisecond());
                c.setRequestMethod(request.getMethod().getValue());
                for (Map.Entry<String, Collection<String>> h : request.getHeaders().entrySet())
                    for (String v : h.getValue()) c.addRequestProperty(h.getKey(), v);
                byte[] sent = request.getBody().toByteArray();
                if (sent.length > 0) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(sent);
                    }
                }
                int code = c.getResponseCode();
                InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (in != null) try (InputStream body = in) {
                    body.transferTo(data);
                }
                byte[] got = data.toByteArray();
                Map<String, List<String>> fields = new HashMap<>(c.getHeaderFields());
                fields.remove(null);
                String message = c.getResponseMessage();
                return new Response(request.getUrl(), code, message == null ? "" : message, Headers.Companion.from(fields),
                        got.length, DefaultBody.Companion.from(() -> new ByteArrayInputStream(got), () -> (long) got.length, StandardCharsets.UTF_8));
            } catch (IOException e) {
                // Fuel wraps it in a FuelError, as it does its own client's failures.
                throw new java.io.UncheckedIOException(e);
            }
        }

        @Override
        public Object awaitRequest(Request request, Continuation<? super Response> continuation) {
            return executeRequest(request);
        }
    }

    static final class MainExecutor implements java.util.concurrent.Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
