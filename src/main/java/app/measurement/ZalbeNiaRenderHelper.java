// Written from its callers: Firebase Analytics' measurement internals (not served): the uncaught-exception
// handler of the measurement worker and network threads (WorkerThreads): the thread's death is
// logged as an error with the given message.
package app.measurement;

public final class ZalbeNiaRenderHelper implements Thread.UncaughtExceptionHandler {
    public final WorkerThreads owner;
    public final String message;

    public ZalbeNiaRenderHelper(WorkerThreads owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public synchronized void uncaughtException(Thread thread, Throwable throwable) {
        PrefixedLogger logger = ((MeasurementContext) this.owner.context).logger;
        MeasurementContext.checkLogger(logger);
        logger.errorSink.logDetail(throwable, this.message);
    }
}
