package eventloop;

import io.sentry.android.replay.OooO0OO_2;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * The socket client's event thread: its tasks run one after another on one thread, which is started
 * for the first pending task and let go once the last one has run (the task wrapper, kind
 * {@link #TASK_KIND} of OooO0OO_2, counts them down and resets {@link #executor} and {@link #thread}).
 */
public final class EventThread extends Thread {

    /** Kind of OooO0OO_2 that runs a queued task and counts it down. */
    public static final int TASK_KIND = 28;

    public static final Logger logger = Logger.getLogger(EventThread.class.getName());

    public static EventThread thread;

    public static ExecutorService executor;

    public static int activeTasks;

    private EventThread(Runnable runnable) {
        super(runnable);
    }

    public static boolean isCurrent() {
        return currentThread() == thread;
    }

    /** Runs the task now when called on the event thread, else queues it there. */
    public static void exec(Runnable task) {
        if (isCurrent()) {
            task.run();
        } else {
            nextTick(task);
        }
    }

    public static void nextTick(Runnable task) {
        ExecutorService service;
        synchronized (EventThread.class) {
            activeTasks++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(runnable -> {
                    thread = new EventThread(runnable);
                    thread.setName("EventThread");
                    thread.setDaemon(Thread.currentThread().isDaemon());
                    return thread;
                });
            }
            service = executor;
        }
        service.execute(new OooO0OO_2(task, TASK_KIND));
    }
}
