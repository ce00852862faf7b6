/*
 * Runs queued PrioritizedTask items for WorkerThreads until its queue stays empty, then retires
 * itself. The thread first takes a permit from the shared semaphore, then drains the queue, waits
 * up to 30 seconds on its own lock when idle, and ends if nothing arrived. shutdown runs under the
 * dispatcher's lock; it returns the permit, wakes waiters on that lock and clears whichever of the
 * dispatcher's workerThread or networkThread fields points at this thread.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final Object lock = new Object();
    /** The same idle-wait lock under the name WorkerThreads wakes it by. */
    public final Object waitLock = lock;
    public final BlockingQueue queue;
    public final WorkerThreads workerThreads;
    /**
     * Read and set only under the dispatcher's lock; it makes shutdown act once even when it is
     * called both on idle exit and from finally.
     */
    public boolean stopped = false;


    public WorkerThread(WorkerThreads workerThreads, String name, BlockingQueue queue) {
        super();
        this.workerThreads = workerThreads;
        Preconditions.checkNotNull(queue);
        this.queue = queue;
        setName(name);
    }

    public final void shutdown() {
        synchronized (this.workerThreads.lock) {
            if (!this.stopped) {
                // Returning the permit taken in run lets another thread blocked in acquire start.
                this.workerThreads.permits.release();
                this.workerThreads.lock.notifyAll();
                WorkerThreads dispatcher = this.workerThreads;
                if (this == dispatcher.workerThread) {
                    dispatcher.workerThread = null;
                } else if (this == dispatcher.networkThread) {
                    dispatcher.networkThread = null;
                } else {
                    PrefixedLogger logger = ((MeasurementContext) dispatcher.context).logger;
                    MeasurementContext.checkLogger(logger);
                    logger.errorSink.log("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        int tid = 0;

        // An interrupt does not abandon the wait: the loop retries until a permit is granted,
        // logging each interrupt.
        while (tid == 0) {
            try {
                this.workerThreads.permits.acquire();
                tid = 1;
            } catch (InterruptedException e) {
                PrefixedLogger logger = ((MeasurementContext) this.workerThreads.context).logger;
                MeasurementContext.checkLogger(logger);
                logger.warnSink.logDetail(e, String.valueOf(this.getName()).concat(" was interrupted"));
            }
        }

        try {
            // myTid holds the thread's priority as it starts; high-priority tasks run at this
            // level.
            int myTid = android.os.Process.getThreadPriority(android.os.Process.myTid());

            while (true) {
                while (true) {
                    PrioritizedTask task = (PrioritizedTask) this.queue.poll();
                    if (task != null) {
                        // Normal tasks run at background priority.
                        int priority = 10;
                        if (task.highPriority) {
                            priority = myTid;
                        }

                        android.os.Process.setThreadPriority(priority);
                        task.run();
                    } else {
                        synchronized (this.lock) {
                            // Re-checking under the lock means a task added after the poll
                            // returned null is run without first waiting out the 30-second
                            // timeout.
                            if (this.queue.peek() == null) {
                                try {
                                    this.lock.wait(30000L);
                                } catch (InterruptedException e) {
                                    PrefixedLogger logger = ((MeasurementContext) this.workerThreads.context).logger;
                                    MeasurementContext.checkLogger(logger);
                                    logger.warnSink.logDetail(e, String.valueOf(this.getName()).concat(" was interrupted"));
                                }
                            }
                        }

                        // Still idle after waiting: the thread ends.
                        synchronized (this.workerThreads.lock) {
                            // The emptiness check and shutdown form one step for code
                            // synchronizing on the dispatcher's lock; shutdown's own synchronized
                            // block re-enters the lock already held here.
                            if (this.queue.peek() == null) {
                                shutdown();
                                return;
                            }
                        }
                    }
                }
            }
        } finally {
            // This also covers exits by exception; after an idle exit it finds stopped set and
            // does nothing.
            shutdown();
        }
    }
}
