/*
 * Supplies the shared DirectExecutor, so work runs on the calling thread.
 */
package app.http.request;

import java.util.concurrent.Executor;

public final class DirectExecutorProvider implements ExecutorProvider {
    @Override
    public Executor getExecutor() {
        return (Executor) DirectExecutor.INSTANCE;
    }
}
