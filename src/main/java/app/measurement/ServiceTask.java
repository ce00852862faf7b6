/*
 * Answers a request on the service's measurement context, chosen by task type. Type 0 checks that
 * it is on the main thread, makes sure the session manager is ready, and builds app info. It then
 * queues a ServiceRequestTask with code 15 that carries the callback. Every other type sends the
 * context's enabled flag straight to the callback through the event logger.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;

import tasks.ServiceRequestTask;

public final class ServiceTask
        implements Runnable {
    public final int taskType;
    public final AppMeasurementDynamiteService service;
    public final zzcf callback;

    public ServiceTask(AppMeasurementDynamiteService service, zzcf callback, int taskType) {
        this.taskType = taskType;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                SessionManager sessionManager = this.service.OooO0oO.getSessionManager();
                zzcf resultCallback = this.callback;
                sessionManager.assertMainThread();
                sessionManager.ensureReady();
                zzq requestAppInfo = sessionManager.buildAppInfo(false);
                sessionManager.runOnService(new ServiceRequestTask(15, sessionManager, requestAppInfo, resultCallback, false));


                return;
            }

            default:
                EventLogger eventLogger = this.service.OooO0oO.eventLogger;
                MeasurementContext.checkNotNull(eventLogger);

                MeasurementContext host = this.service.OooO0oO;

                // An unset enabledFlag is reported as false instead of being unboxed from null.
                eventLogger.sendBoolean(this.callback, host.enabledFlag != null ? host.enabledFlag : false);
                return;

        }
    }
}
