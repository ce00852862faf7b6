/*
 * Runs measurement work on two lazily started threads: a worker thread fed from a priority queue
 * and a network thread fed from a FIFO queue. Each post method wraps its Runnable or Callable in a
 * PrioritizedTask and adds it under the shared lock. On first use it then starts the thread with
 * an uncaught-exception handler; after that it wakes the waiting thread through its waitLock. Code
 * bound to one thread checks with the assert methods, and runAndWait lets another thread block on
 * a result produced on the worker.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class WorkerThreads extends InitializableComponent2 {
    /**
     * Static, so all instances draw from one counter, which starts at Long.MIN_VALUE.
     */
    public static final AtomicLong sequence = new AtomicLong(Long.MIN_VALUE);
    /** The same counter under the name PrioritizedTask reads. */
    public static final AtomicLong nextId = sequence;
    public WorkerThread workerThread;
    public WorkerThread networkThread;
    /**
     * Guards thread creation and each add-then-wake sequence, so two threads posting at once
     * cannot start two threads for one queue.
     */
    public final Object lock = new Object();
    public final Semaphore semaphore = new Semaphore(2);
    /** The same two thread permits under the name WorkerThread takes them by. */
    public final Semaphore permits = semaphore;
    public final PriorityBlockingQueue workerQueue = new PriorityBlockingQueue();
    public final LinkedBlockingQueue networkQueue = new LinkedBlockingQueue();
    public final ZalbeNiaRenderHelper workerExceptionHandler = new ZalbeNiaRenderHelper(this, "Thread death: Uncaught exception on worker thread");
    public final ZalbeNiaRenderHelper networkExceptionHandler = new ZalbeNiaRenderHelper(this, "Thread death: Uncaught exception on network thread");

    public WorkerThreads(MeasurementContext measurementContext) {
        super(measurementContext);
    }

    @Override 
    public final void assertWorkerThread() {
        // Until the first worker post, the field is null, so this throws on every thread.
        if (Thread.currentThread() != this.workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    @Override 
    public final boolean shouldSkipInit() {
        return false;
    }

    /**
     * The caller holds the reference's monitor while posting, so the runnable cannot notify before
     * wait starts; the runnable must set the reference and call notify on it. A timeout of 0 waits
     * without limit. If called on the worker thread itself, the queued runnable cannot run during
     * the wait, so the call times out. Null means interrupted, timed out or a null result.
     */
    public final Object runAndWait(AtomicReference atomicReference, long timeoutMillis, String taskName, Runnable runnable) {
        synchronized (atomicReference) {
            WorkerThreads workerThreads = ((MeasurementContext) this.context).workers;
            MeasurementContext.requireInitialized(workerThreads);
            workerThreads.runOnWorker(runnable);
            try {
                atomicReference.wait(timeoutMillis);
            } catch (InterruptedException unused) {
                PrefixedLogger prefixedLogger = ((MeasurementContext) this.context).logger;
                MeasurementContext.requireInitialized(prefixedLogger);
                prefixedLogger.warnSink.log("Interrupted waiting for ".concat(taskName));
                return null;
            }
        }
        Object obj = atomicReference.get();
        if (obj == null) {
            PrefixedLogger prefixedLogger2 = ((MeasurementContext) this.context).logger;
            MeasurementContext.requireInitialized(prefixedLogger2);
            prefixedLogger2.warnSink.log("Timed out waiting for ".concat(taskName));
        }
        return obj;
    }

    public final void assertNetworkThread() {
        if (Thread.currentThread() != this.networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    /**
     * On the worker thread, the task runs at once in the caller's frame instead of being queued.
     * It therefore overtakes anything already in the queue, which the warning records. On any
     * other thread it is queued, and the returned task completes later.
     */
    public final PrioritizedTask submit(Callable callable) {
        checkInitialized();
        PrioritizedTask task = new PrioritizedTask(this, callable, false);
        if (Thread.currentThread() == this.workerThread) {
            if (!this.workerQueue.isEmpty()) {
                PrefixedLogger prefixedLogger = ((MeasurementContext) this.context).logger;
                MeasurementContext.requireInitialized(prefixedLogger);
                prefixedLogger.warnSink.log("Callable skipped the worker queue.");
            }
            task.run();
        } else {
            enqueueWorkerTask(task);
        }
        return task;
    }

    public final void runOnNetwork(Runnable runnable) {
        checkInitialized();
        PrioritizedTask task = new PrioritizedTask(this, runnable, false, "Task exception on network thread");
        synchronized (this.lock) {
            this.networkQueue.add(task);
            WorkerThread thread = this.networkThread;
            if (thread == null) {
                // Created at most once: the field is set under the lock and never cleared here.
                WorkerThread newThread = new WorkerThread(this, "Measurement Network", this.networkQueue);
                this.networkThread = newThread;
                newThread.setUncaughtExceptionHandler(this.networkExceptionHandler);
                this.networkThread.start();
            } else {
                // Wakes the thread if it is waiting on its waitLock for new work; notifyAll needs
                // that monitor held.
                synchronized (thread.waitLock) {
                    thread.waitLock.notifyAll();
                }
            }
        }
    }

    public final void runOnWorkerPrioritized(Runnable runnable) {
        checkInitialized();
        // Same as runOnWorker except that the third PrioritizedTask argument is true.
        PrioritizedTask task = new PrioritizedTask(this, runnable, true, "Task exception on worker thread");
        synchronized (this.lock) {
            this.workerQueue.add(task);
            WorkerThread thread = this.workerThread;
            if (thread == null) {
                WorkerThread newThread = new WorkerThread(this, "Measurement Worker", this.workerQueue);
                this.workerThread = newThread;
                newThread.setUncaughtExceptionHandler(this.workerExceptionHandler);
                this.workerThread.start();
            } else {
                synchronized (thread.waitLock) {
                    thread.waitLock.notifyAll();
                }
            }
        }
    }

    public final void runOnWorker(Runnable runnable) {
        checkInitialized();
        PrioritizedTask task = new PrioritizedTask(this, runnable, false, "Task exception on worker thread");
        synchronized (this.lock) {
            this.workerQueue.add(task);
            WorkerThread thread = this.workerThread;
            if (thread == null) {
                WorkerThread newThread = new WorkerThread(this, "Measurement Worker", this.workerQueue);
                this.workerThread = newThread;
                newThread.setUncaughtExceptionHandler(this.workerExceptionHandler);
                this.workerThread.start();
            } else {
                synchronized (thread.waitLock) {
                    thread.waitLock.notifyAll();
                }
            }
        }
    }

    public final boolean isWorkerThread() {
        return Thread.currentThread() == this.workerThread;
    }

    /**
     * Queue-and-wake path for a task that is already built, used by submit.
     */
    public final void enqueueWorkerTask(PrioritizedTask task) {
        synchronized (this.lock) {
            this.workerQueue.add(task);
            WorkerThread thread = this.workerThread;
            if (thread == null) {
                WorkerThread newThread = new WorkerThread(this, "Measurement Worker", this.workerQueue);
                this.workerThread = newThread;
                newThread.setUncaughtExceptionHandler(this.workerExceptionHandler);
                this.workerThread.start();
            } else {
                synchronized (thread.waitLock) {
                    thread.waitLock.notifyAll();
                }
            }
        }
    }

    /** Queues the runnable on the worker thread (the logger's error/warn records, LogTask). */
    public final void postToWorker(Runnable runnable) {
        runOnWorker(runnable);
    }
}
