/*
 * Posted by a pause and run on the main handler after the delay, this task hands itself to the
 * worker threads wrapped in a DispatchTask with code 18. startTime holds the pause's wall-clock
 * time and elapsed holds the activity timestamp.
 */
package app.measurement;

import purchase.PurchaseManager;

import socket.task.DispatchTask;

public final class DelayedCheckTask
        implements Runnable {
    public final PurchaseManager timer;
    public final long startTime;
    public final long elapsed;

    public DelayedCheckTask(PurchaseManager manager, long startTime, long elapsed) {
        this.timer = manager;
        this.startTime = startTime;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        WorkerThreads workerThreads = ((MeasurementContext) ((AppMeasurementHost) this.timer.host).context).workerThreads;
        MeasurementContext.checkInitialized(workerThreads);

        workerThreads.postToWorker(new DispatchTask(this, 18));

    }
}
