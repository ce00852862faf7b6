/*
 * Runs one of two teardown steps on a service connection, chosen by taskType: type 0 unbinds if a
 * service is held and then fails pending tasks, while any other type unlinks the death recipient
 * from a connection reached through a ServiceConnectionImpl's delegate field.
 */
package play.integrity.protocol;

import app.billing.ServiceConnectionImpl;

public final class CleanupTask extends TaskRunnable {

    public final int taskType;
    public final Object target;

    public CleanupTask(final Object target, final int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.taskType) {
            default: {
                // Here target must be a ServiceConnectionImpl whose delegate is a connection with
                // a non-null service, or the cast or asBinder throws; with no completion source
                // that exception is dropped by run.
                IntegrityServiceConnection isc = (IntegrityServiceConnection) ((ServiceConnectionImpl)this.target).delegate;
                isc.logger.log("unlinkToDeath");
                isc.service.asBinder().unlinkToDeath(isc.deathRecipient, 0);
                isc.service = null;
                isc.bound = false;
                return;
            }
            case 0: {
                IntegrityServiceConnection isc = (IntegrityServiceConnection) this.target;
                if (isc.service != null) {
                    isc.logger.log("Unbind from service.");
                    isc.context.unbindService(isc.serviceHolder);
                    isc.bound = false;
                    isc.service = null;
                    isc.serviceHolder = null;
                    isc.onBinderDied();
                    return;
                }
                // Pending tasks are failed even when nothing was bound.
                isc.onBinderDied();
            }
        }
    }
}
