/*
 * Holds one scheduled thread pool that both executor fields share, plus a thread-local that tasks
 * clear on start. execute marks a VideoThumbnailTask queued and hands it to the pool.
 */
package app.videotrim;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {
    public static final ScheduledExecutorService backgroundExecutor;
    public static final ScheduledExecutorService executor;
    public static final ArrayList pendingTasks = new ArrayList();
    /**
     * VideoThumbnailTask.run sets this to null on whichever pool thread it runs.
     */
    public static final ThreadLocal threadState = new ThreadLocal();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // The pool size is twice the core count, for example 4 cores give 8 threads.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(availableProcessors * 2);
        backgroundExecutor = newScheduledThreadPool;
        executor = newScheduledThreadPool;
    }

    public static synchronized void execute(VideoThumbnailTask videoThumbnailTask) {
        // queued is set before hand-off while the class lock is held.
        videoThumbnailTask.queued = true;
        ScheduledExecutorService scheduledExecutorService = executor;
        if (0 > 0) {
            if (scheduledExecutorService == null) {
                throw new IllegalArgumentException("The executor set does not support scheduling");
            }
            scheduledExecutorService.schedule(videoThumbnailTask, 0, TimeUnit.MILLISECONDS);
        } else {
            if (scheduledExecutorService == null) {
                scheduledExecutorService.execute(videoThumbnailTask);
                return;
            }
            // The returned Future is dropped, so a task's results reach callers only through its
            // own callback.
            scheduledExecutorService.submit(videoThumbnailTask);
        }
    }
}
