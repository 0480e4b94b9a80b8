package app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;

/**
 * The shared FuelManager as the clients use it. Fuel delivers results on its own worker thread
 * unless told otherwise; the handlers touch views, so results are posted to the main looper.
 * Each call's header interceptor replaces the one registered by the call before it (G1: they
 * used to pile up, and the newest decided the headers of every later call); Fuel's own
 * ParameterEncoder stays.
 */
public final class FuelSetup {
    private static Function1<? super Function1<? super Request, ? extends Request>, ? extends Function1<? super Request, ? extends Request>> last;

    private FuelSetup() {
    }

    public static synchronized FuelManager manager() {
        FuelManager manager = FuelManager.Companion.getInstance();
        if (!(manager.getCallbackExecutor() instanceof MainExecutor)) manager.setCallbackExecutor(new MainExecutor());
        return manager;
    }

    public static synchronized FuelManager intercept(Function1<? super Function1<? super Request, ? extends Request>, ? extends Function1<? super Request, ? extends Request>> interceptor) {
        FuelManager manager = manager();
        if (last != null) manager.removeRequestInterceptor(last);
        last = interceptor;
        return manager.addRequestInterceptor(interceptor);
    }

    static final class MainExecutor implements java.util.concurrent.Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
