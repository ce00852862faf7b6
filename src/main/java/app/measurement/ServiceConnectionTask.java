/*
 * Finishes a service connection while holding the connector's monitor. It clears the connecting
 * flag and, if the holder is not already connected, installs the client as its service, starts the
 * idle timer and runs pending tasks. Action 0 logs at verbose level; any other action logs at
 * debug level and first requires a non-null client. If the holder is already connected, only the
 * flag is cleared and the client is not used.
 */
package app.measurement;

public final class ServiceConnectionTask implements Runnable {
    public final int action;
    public final ServiceConnector connector;
    public final MeasurementServiceApi client;

    public ServiceConnectionTask(ServiceConnector connector, MeasurementServiceApi client, int action) {
        this.action = action;
        this.connector = connector;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ServiceConnector centralAllowlistService = this.connector;
                // Synchronizing on the connector keeps the flag reset and the connected check
                // together with other code that locks the same object.
                synchronized (centralAllowlistService) {
                    centralAllowlistService.connecting = false;
                    // Skipping an already connected holder prevents a second client from replacing
                    // the service in use.
                    if (!centralAllowlistService.serviceHolder.isConnected()) {
                        PrefixedLogger logger = ((MeasurementContext) centralAllowlistService.serviceHolder.host).logger;
                        MeasurementContext.verifyComponentInitialized(logger);
                        logger.verbose.log("Connected to service");
                        MeasurementServiceApi measurementServiceApi = this.client;
                        MeasurementServiceHolder serviceHolder = centralAllowlistService.serviceHolder;
                        serviceHolder.checkOnWorkerThread();
                        // The service must be set before pending tasks run, since those tasks are
                        // expected to use it.
                        serviceHolder.service = measurementServiceApi;
                        serviceHolder.startIdleTimer();
                        serviceHolder.runPendingTasks();
                        return;
                    }
                    return;
                }
            default:
                ServiceConnector centralAllowlistService2 = this.connector;
                synchronized (centralAllowlistService2) {
                    centralAllowlistService2.connecting = false;
                    if (!centralAllowlistService2.serviceHolder.isConnected()) {
                        PrefixedLogger logger2 = ((MeasurementContext) centralAllowlistService2.serviceHolder.host).logger;
                        MeasurementContext.verifyComponentInitialized(logger2);
                        logger2.debug.log("Connected to remote service");
                        MeasurementServiceApi measurementServiceApi2 = this.client;
                        MeasurementServiceHolder serviceHolder2 = centralAllowlistService2.serviceHolder;
                        serviceHolder2.checkOnWorkerThread();
                        // Only this path rejects a null client before it is stored as the service.
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(measurementServiceApi2);
                        serviceHolder2.service = measurementServiceApi2;
                        serviceHolder2.startIdleTimer();
                        serviceHolder2.runPendingTasks();
                        return;
                    }
                    return;
                }
                
        }
    }
}
