/*
 * Runnable base whose run calls execute and reports any Exception to an optional
 * TaskCompletionSource. Without a source the exception is dropped, and Errors still propagate to
 * the caller of run.
 */
package app.update.play;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class SafeTask implements Runnable {
    public final TaskCompletionSource taskSource;

    public SafeTask() {
        this.taskSource = null;
    }

    public SafeTask(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (taskSource != null) {
                taskSource.trySetException(e);
            }
        }
    }

    public abstract void execute();
}
