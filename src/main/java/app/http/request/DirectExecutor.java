/*
 * Runs each submitted task at once on the calling thread; a null task is ignored.
 */
package app.http.request;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command)
    {
        if(command != null){
            command.run();
        }
    }
}
