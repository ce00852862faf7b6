/*
 * Runnable base that calls execute and passes any Exception it throws to an optional
 * TaskCompletionSource, so a failure is caught instead of escaping run.
 */
package play.integrity.protocol;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {

    @Nullable
    private final TaskCompletionSource completionSource;

    public TaskRunnable() {
        this.completionSource = null;
    }

    public TaskRunnable(final TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (final Exception e) {
            setError(e);
        }
    }

    public abstract void execute();

    public void setError(final Exception e) {
        final TaskCompletionSource source = getCompletionSource();
        // With no completion source the exception is dropped; trySetException leaves an already
        // completed source unchanged.
        if (source != null) {
            source.trySetException(e);
        }
    }

    @Nullable
    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }
}
