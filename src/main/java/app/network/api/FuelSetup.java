package app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;

/**
 * The shared FuelManager as the clients use it. Fuel delivers results on its own worker thread
 * unless told otherwise; the handlers touch views, so results are posted to the main looper.
 * G1: each call's header interceptor used to be added to the shared manager for good, so they
 * piled up and the newest one decided the headers of every later call. Now one interceptor stays
 * registered and hands each request to the interceptor that the calling thread chose last, just
 * before building it (Fuel folds the interceptors while it builds the request, on the caller's
 * thread).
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

    static final class MainExecutor implements java.util.concurrent.Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
