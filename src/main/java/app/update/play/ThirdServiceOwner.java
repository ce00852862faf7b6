/*
 * Manages a lazily bound connection to a remote app-update service and the work waiting on it.
 * Callers hand SafeTask instances to enqueueTask: the first one starts bindService and is queued,
 * later ones queue while binding is in progress, and once a service is held they run at once.
 * ServiceConnectedEvent then stores the service and drains the queue. unbindAfterTask posts a
 * ServiceDisconnectedEvent to a shared background handler, which unbinds when the call count
 * allows and fails any remaining task sources. Fields are public and shared with those event
 * classes; lock is held by unbindAfterTask and by the kind-0 disconnect.
 */
package app.update.play;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import errors.ThrowableWrapper;

import app.billing.Logger2;
import app.billing.ServiceConnectionImpl;

import play.integrity.protocol.DeathRecipient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThirdServiceOwner {
    /**
     * Shared across all instances and keyed by thread name, so owners with the same name reuse one
     * background thread.
     */
    public static final HashMap handlers = new HashMap();
    public final Context context;
    public AppUpdateService service;
    public final Logger2 logger;
    /**
     * True only while a bindService request is outstanding: set when binding starts, and cleared
     * on connect, on bind failure or on disconnect.
     */
    public boolean bound;
    public final String threadName;
    public final Intent serviceIntent;
    public ServiceConnectionImpl connection;
    /**
     * SafeTask instances waiting for the bind to finish. ServiceConnectedEvent runs and clears
     * them; on bind failure they are failed and cleared.
     */
    public final ArrayList pendingTasks = new ArrayList();
    /**
     * TaskCompletionSource objects still awaiting an outcome; unbindAfterTask removes each one on
     * completion, and failAllPendingTasks fails the rest.
     */
    public final HashSet taskSources = new HashSet();
    public final Object lock;
    public final DeathRecipient deathRecipient;
    /**
     * Count of calls sharing the connection; the kind-0 disconnect decrements it and unbinds only
     * when it reaches zero or is already non-positive.
     */
    public final AtomicInteger bindCount;
    public final WeakReference contextRef;

    public ThirdServiceOwner(Context context, Logger2 logger, Intent serviceIntent) {
        this.lock = new Object();
        this.deathRecipient = new DeathRecipient(this, 2);
        this.bindCount = new AtomicInteger(0);
        this.context = context;
        this.logger = logger;
        this.threadName = "AppUpdateService";
        this.serviceIntent = serviceIntent;
        this.contextRef = new WeakReference(null);
    }

    /**
     * Fails every remaining source with a RemoteException carrying the message "AppUpdateService :
     * Binder has died.", then empties the set. trySetException leaves sources that have already
     * completed unchanged.
     */
    public final void failAllPendingTasks() {
        for (Object source : this.taskSources) {
            ((TaskCompletionSource) source)
                    .trySetException(new RemoteException(String.valueOf(this.threadName).concat(" : Binder has died.")));
        }

        this.taskSources.clear();
    }

    /** Returns the handler of the shared background thread named after this service, creating it on first use. */
    public final Handler getHandler() {
        HashMap handlerMap = handlers;
        synchronized (handlerMap) {
            if (!handlers.containsKey(this.threadName)) {
                // Priority 10 is the platform's background thread priority. The thread must be
                // started before its looper is read, or getLooper would have no looper to return.
                HandlerThread thread = new HandlerThread(this.threadName, 10);
                thread.start();
                handlers.put(this.threadName, new Handler(thread.getLooper()));
            }

            return (Handler) handlers.get(this.threadName);
        }
    }

    /**
     * Removes the finished source under lock, then posts the disconnect to the handler thread so
     * that unbinding runs there, in order with other posted work.
     */
    public final void unbindAfterTask(TaskCompletionSource source) {
        synchronized (this.lock) {
            this.taskSources.remove(source);
        }

        ServiceDisconnectedEvent event = new ServiceDisconnectedEvent(this, 0);
        this.getHandler().post(event);
    }

    public static void enqueueTask(ThirdServiceOwner owner, SafeTask task) {
        Logger2 logger = owner.logger;
        // Three cases: with binding in progress the task is queued; with a service held it runs on
        // the caller's thread; with neither, a new bind starts.
        if (owner.service != null || owner.bound) {
            if (owner.bound) {
                logger.info("Waiting to bind to the service.");
                owner.pendingTasks.add(task);
            } else {
                task.run();
            }
        } else {
            logger.info("Initiate binding to the service.");
            owner.pendingTasks.add(task);
            owner.connection = new ServiceConnectionImpl(owner, 3);
            owner.bound = true;
            // Flag 1 is BIND_AUTO_CREATE. When the system refuses the bind, no connect callback
            // follows, so the queue is failed here rather than left waiting.
            if (!owner.context.bindService(owner.serviceIntent, owner.connection, 1)) {
                logger.info("Failed to bind to the service.");
                owner.bound = false;

                // Each queued task's source, when present, receives a new wrapped error with the
                // same message; tasks without a source are dropped.
                for (Object pending : owner.pendingTasks) {
                    ThrowableWrapper error = new ThrowableWrapper("Failed to bind to the service.", 17);
                    TaskCompletionSource source = ((SafeTask) pending).taskSource;
                    if (source != null) {
                        source.trySetException(error);
                    }
                }

                owner.pendingTasks.clear();
            }
        }
    }
}
