/*
 * Posted to the owner's handler thread to tear down the service connection. The owner's type
 * depends on kind: kind 0 expects a ThirdServiceOwner, while other kinds expect a
 * ServiceConnectionImpl whose delegate is the ThirdServiceOwner. A mismatched owner throws
 * ClassCastException, which SafeTask.run catches and, with no task source here, discards.
 */
package app.update.play;

import app.billing.ServiceConnectionImpl;

public final class ServiceDisconnectedEvent extends SafeTask {
    public final int kind;
    public final Object owner;

    public ServiceDisconnectedEvent(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Kind 0 releases the connection once no calls remain; any other kind drops a dead binder. */
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                synchronized (((ThirdServiceOwner) this.owner).lock) {
                    // The count is decremented only while positive, so it never drops below zero.
                    // For example, 2 becomes 1 and the connection stays open; 1 becomes 0, and 0
                    // stays 0, and in both of those cases the service is released.
                    if (((ThirdServiceOwner) this.owner).bindCount.get() <= 0 || ((ThirdServiceOwner) this.owner).bindCount.decrementAndGet() <= 0) {
                        if (((ThirdServiceOwner) this.owner).service != null) {
                            ((ThirdServiceOwner) this.owner).logger.info("Unbind from service.");
                            ((ThirdServiceOwner) this.owner).context.unbindService(((ThirdServiceOwner) this.owner).connection);
                            ((ThirdServiceOwner) this.owner).bound = false;
                            ((ThirdServiceOwner) this.owner).service = null;
                            ((ThirdServiceOwner) this.owner).connection = null;
                        }

                        ((ThirdServiceOwner) this.owner).failAllPendingTasks();
                    } else {
                        ((ThirdServiceOwner) this.owner).logger.info("Leaving the connection open for other ongoing calls.");
                    }

                    // Returning here keeps kind 0 from falling through into the default branch.
                    return;
                }
            default:
                ThirdServiceOwner serviceOwner = (ThirdServiceOwner) ((ServiceConnectionImpl) this.owner).delegate;
                serviceOwner.logger.info("unlinkToDeath");
                // Unregisters the death recipient that ServiceConnectedEvent registered, then
                // clears the service so the next enqueueTask starts a fresh bind.
                serviceOwner.service.asBinder().unlinkToDeath(serviceOwner.deathRecipient, 0);
                serviceOwner.service = null;
                serviceOwner.bound = false;
        }
    }
}
