// Stand-in for Firebase Analytics (measurement internals, not served): the upload service that owns
// the measurement store and the upload components (RunnableTask kind 19 sets it up on its worker
// thread, kind 17 starts uploads). Nothing is uploaded here: the store keeps no queued bundles, so a
// start finds nothing to send.
package measurement;

import android.util.Log;

import com.google.android.gms.common.util.Clock;

import app.billing.UploadTrigger;

public class MeasurementService {
    public UploadScheduler uploadScheduler;
    public MeasurementStore store;
    public InstallState installState;
    public SessionStore sessionStore;
    public UploadWorker uploadWorker;
    public EventFilter eventFilter;
    public UploadTrigger uploadTrigger;
    /** Components whose initialize() ran, and components created. */
    public int componentsInitialized;
    public int componentsExpected;
    public boolean initialized;
    /** When the last upload round started (clock time), 0 before the first. */
    public long lastUploadAttempt;
    /** Where the service's configuration reads its values from; handed to the config helper. */
    public final Object dataSource;
    private final Worker worker;
    private final ConfigHelper configHelper = new ConfigHelper();
    private final LogSink logger = new LogSink();
    private final Clock clock;

    public MeasurementService(Object dataSource, Thread workerThread, Clock clock) {
        this.dataSource = dataSource;
        this.worker = new Worker(workerThread);
        this.clock = clock;
    }

    public final Worker scheduler() {
        return worker;
    }

    public final ConfigHelper configHelper() {
        return configHelper;
    }

    public final LogSink logger() {
        return logger;
    }

    public final Clock clock() {
        return clock;
    }

    /** A component must have been created and initialized before it is used. */
    public static void checkInitialized(UploadComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /**
     * Starts an upload round: on the worker thread, once set up, with the store initialized. The
     * round's time is kept; no backend is part of this build, so the round ends with nothing sent.
     */
    public final void startUploads() {
        worker.checkOnWorkerThread();
        if (!initialized) {
            logger.error.log("Upload called in the client side when service should be used");
            return;
        }
        checkInitialized(store);
        lastUploadAttempt = clock.currentTimeMillis();
        logger.verbose.log("Nothing to upload: no measurement backend");
    }

    /** The thread the service's work must run on. */
    public static final class Worker {
        private final Thread thread;

        public Worker(Thread thread) {
            this.thread = thread;
        }

        public void checkOnWorkerThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** The configuration helper; it reads values from its source once one is set. */
    public static final class ConfigHelper {
        public Object source;
    }

    /** The service's log, by level. */
    public static final class LogSink {
        public LogSink() {
        }

        public final Level error = new Level(Log.ERROR);
        public final Level verbose = new Level(Log.VERBOSE);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithArgs(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ", " + first + ", " + second);
        }
    }
}
