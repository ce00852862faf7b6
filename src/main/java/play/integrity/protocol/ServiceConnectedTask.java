package play.integrity.protocol;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.billing.ServiceConnectionImpl;

/**
 * Posted by ServiceConnectionImpl (type 1) on the integrity connection's handler once the
 * integrity service is bound: it keeps the service interface, links the death recipient, and runs
 * the requests that waited for the binding, in order. Like ServiceConnectedEvent for the update
 * service.
 */
public final class ServiceConnectedTask extends TaskRunnable {
    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        IntegrityServiceConnection isc = (IntegrityServiceConnection) this.connection.delegate;
        IBinder serviceBinder = this.binder;
        IntegrityService remote;
        if (serviceBinder == null) {
            remote = null;
        } else {
            // A binder in the same process returns its local object; otherwise calls go through
            // the parcel proxy.
            IInterface local = serviceBinder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
            remote = local instanceof IntegrityService ? (IntegrityService) local : new IntegrityServiceProxy(serviceBinder);
        }
        isc.service = remote;
        isc.logger.log("linkToDeath");
        try {
            isc.service.asBinder().linkToDeath(isc.deathRecipient, 0);
        } catch (RemoteException e) {
            isc.logger.log("linkToDeath failed");
        }
        // Binding is finished: the requests queued meanwhile run now, on this handler thread.
        isc.bound = false;
        for (Object request : isc.pendingRequests) {
            ((Runnable) request).run();
        }
        isc.pendingRequests.clear();
    }
}
