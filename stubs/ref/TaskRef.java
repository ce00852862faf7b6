package ref;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Open Measurement SDK's async task queue (OmidAsyncTaskQueue, renamed into this
 * package): tasks wait in {@code pending} and run one at a time on a single background thread; a
 * finishing task (BaseTask.finish) clears {@code runningTask} and calls {@link #onTaskFinished()},
 * which starts the next one.
 */
public final class TaskRef {
    public final ArrayDeque<AsyncTask<Object, ?, ?>> pending = new ArrayDeque<>();
    public AsyncTask<Object, ?, ?> runningTask;
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /** Starts the next waiting task, if any; it runs on the queue's background thread. */
    public void onTaskFinished() {
        AsyncTask<Object, ?, ?> next = pending.poll();
        runningTask = next;
        if (next != null) {
            next.executeOnExecutor(executor);
        }
    }
}
