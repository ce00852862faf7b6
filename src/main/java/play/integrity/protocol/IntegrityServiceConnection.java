/*
 * Holds the state of one binding to a remote service: the context and intent used to bind, the
 * bound proxy and its ServiceConnectionImpl, a death recipient, and pending requests and tasks
 * guarded by lock. Background work runs on a HandlerThread shared per service name through
 * getHandler. When the binder dies or CleanupTask unbinds, onBinderDied fails every pending
 * TaskCompletionSource with a RemoteException and empties the set.
 */
package play.integrity.protocol;

import app.billing.Logger2;
import app.billing.ServiceConnectionImpl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntegrityServiceConnection {

    /**
     * Shared across instances and accessed under its own monitor in getHandler; since the
     * constructor always sets the same serviceName, every instance gets the same handler.
     */
    public static final HashMap handlers;

    public final Context context;
    public final AtomicInteger nextId = new AtomicInteger(0);
    public final WeakReference weakCallback;
    public final Logger2 logger;
    public final String serviceName;
    public final Intent bindIntent;
    public final ArrayList pendingRequests = new ArrayList();
    public final HashSet pendingTasks = new HashSet();
    public final Object lock = new Object();
    public final DeathRecipient deathRecipient;

    /**
     * Set to null, along with bound being cleared, by CleanupTask on unbind or unlink.
     */
    public IntegrityService service;
    public ServiceConnectionImpl serviceHolder;
    public boolean bound;

    static {
        handlers = new HashMap();
    }

    public IntegrityServiceConnection(final Context context, final Logger2 logger, final Intent bindIntent) {
        this.deathRecipient = new DeathRecipient(this, 0);
        this.context = context;
        this.logger = logger;
        this.serviceName = "IntegrityService";
        this.bindIntent = bindIntent;
        this.weakCallback = new WeakReference<>(null);
    }

    public final Handler getHandler() {
        synchronized (IntegrityServiceConnection.handlers) {
            // One background handler thread per service name, created lazily
            if (!IntegrityServiceConnection.handlers.containsKey(this.serviceName)) {
                // Priority 10 is Android's background thread priority.
                final HandlerThread thread = new HandlerThread(this.serviceName, 10);
                thread.start();
                IntegrityServiceConnection.handlers.put(this.serviceName, new Handler(thread.getLooper()));
            }
            return (Handler) IntegrityServiceConnection.handlers.get(this.serviceName);
        }
    }

    public final void onBinderDied() {
        synchronized (this.lock) {
            for (final TaskCompletionSource completionSource : (HashSet<TaskCompletionSource>) this.pendingTasks) {
                // trySetException leaves any task that already completed unchanged.
                completionSource.trySetException((Exception)new RemoteException(this.serviceName + " : Binder has died."));
            }
            this.pendingTasks.clear();
        }
    }
}
