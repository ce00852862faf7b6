package play.integrity.protocol;

import android.os.IBinder;
import android.os.RemoteException;

import app.update.play.SafeTask;
import app.update.play.ThirdServiceOwner;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Death recipient linked to a bound service's binder; when the service process dies, every task
 * still waiting on its owner fails. kind 0: owner is an IntegrityServiceConnection; kind 2: owner
 * is a ThirdServiceOwner.
 */
public final class DeathRecipient implements IBinder.DeathRecipient {
    public final Object owner;
    public final int kind;

    public DeathRecipient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void binderDied() {
        if (kind == 0) {
            ((IntegrityServiceConnection) owner).onBinderDied();
            return;
        }
        ThirdServiceOwner serviceOwner = (ThirdServiceOwner) owner;
        serviceOwner.logger.info("reportBinderDeath");
        // Queued tasks fail first, then every source still waiting.
        for (Object pending : serviceOwner.pendingTasks) {
            TaskCompletionSource source = ((SafeTask) pending).taskSource;
            if (source != null) {
                source.trySetException(new RemoteException(serviceOwner.threadName + " : Binder has died."));
            }
        }
        serviceOwner.pendingTasks.clear();
        synchronized (serviceOwner.lock) {
            serviceOwner.failAllPendingTasks();
        }
    }
}
