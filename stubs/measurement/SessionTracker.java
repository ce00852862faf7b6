// Stand-in for Firebase Analytics (measurement internals, not served): tracks the session's
// engagement time on the measurement worker thread.
package measurement;

public final class SessionTracker {
    public final SessionTimer sessionTimer;
    /** The measurement runtime the tracker reports to. */
    public final Object runtime;
    private final Thread workerThread;

    public SessionTracker(MeasurementRuntime runtime, Thread workerThread, long elapsedRealtime) {
        this.runtime = runtime;
        this.workerThread = workerThread;
        this.sessionTimer = new SessionTimer(elapsedRealtime);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
