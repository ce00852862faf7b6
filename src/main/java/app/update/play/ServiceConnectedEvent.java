/*
 * Runs when the app-update service connects. It turns the binder into an AppUpdateService, stores
 * it on the ThirdServiceOwner, registers for death notification, ends the binding-in-progress
 * state and runs the queued tasks in order.
 */
package app.update.play;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.billing.Logger2;
import app.billing.ServiceConnectionImpl;

public final class ServiceConnectedEvent extends SafeTask {
    public final ServiceConnectionImpl manager;
    public final IBinder binder;

    public ServiceConnectedEvent(ServiceConnectionImpl manager, IBinder binder) {
        this.manager = manager;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ThirdServiceOwner serviceOwner = (ThirdServiceOwner) this.manager.delegate;
        int stubVersion = AppUpdateServiceStub.DESCRIPTOR_VERSION;
        IBinder serviceBinder = this.binder;
        AppUpdateService remote;
        if (serviceBinder == null) {
            remote = null;
        } else {
            IInterface local = serviceBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            // An in-process implementation is used directly; otherwise calls go through a proxy
            // that writes parcels to the binder.
            remote = local instanceof AppUpdateService ? (AppUpdateService) local : new AppUpdateServiceProxy(serviceBinder);
        }

        serviceOwner.service = remote;
        Logger2 logger = serviceOwner.logger;
        logger.info("linkToDeath");

        try {
            // A failed linkToDeath is only logged; the service stays stored and the queued tasks
            // still run.
            serviceOwner.service.asBinder().linkToDeath(serviceOwner.deathRecipient, 0);
        } catch (RemoteException e) {
            logger.error(e, "linkToDeath failed");
        }

        // Cleared before draining, so a task that calls enqueueTask again sees the stored service
        // and runs directly instead of being added to the list being iterated.
        serviceOwner.bound = false;

        // Run the tasks that were queued while binding was in progress.
        for (Object task : serviceOwner.pendingTasks) {
            ((Runnable) task).run();
        }

        serviceOwner.pendingTasks.clear();
    }
}
