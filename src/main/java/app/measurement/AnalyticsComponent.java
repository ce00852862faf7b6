// Written from its callers: Firebase Analytics' measurement internals (not served): the base of the measurement
// runtime's components (logger, worker threads, screen manager ...). Each component keeps the
// runtime it belongs to; the decompiled callers read it as `measurementContext` or as `context`
// (the same object).
package app.measurement;

public class AnalyticsComponent {
    public final Object measurementContext;
    public final Object context;

    public AnalyticsComponent(MeasurementContext measurementContext) {
        this.measurementContext = measurementContext;
        this.context = measurementContext;
    }

    /** Measurement work runs on the runtime's worker thread; a call from any other thread fails. */
    public void assertWorkerThread() {
        WorkerThreads workers = ((MeasurementContext) this.context).workerThreads;
        MeasurementContext.requireInitialized(workers);
        workers.assertWorkerThread();
    }
}
