package app.exec;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable runnable) {
        // Runs synchronously, so any exception from the task reaches the caller of execute.
        runnable.run();
    }
}
