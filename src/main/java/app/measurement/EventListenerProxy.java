/*
 * Forwards events to a zzci listener and keeps a RemoteException from propagating to the caller.
 * The failure is logged as a warning through the service's measurement context. When that context
 * is null, it is dropped silently.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerProxy implements CropUtils {
    public final AppMeasurementDynamiteService service;
    public final zzci listener;

    public EventListenerProxy(AppMeasurementDynamiteService appMeasurementDynamiteService, zzci zzci) {
        this.service = appMeasurementDynamiteService;
        this.listener = zzci;
    }

    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        try {
            // The four arguments pass through unchanged and in the same order.
            this.listener.zze(str, str2, bundle, j);
        } catch (RemoteException e) {
            MeasurementContext measurementContext = this.service.OooO0oO;
            if (measurementContext != null) {
                PrefixedLogger prefixedLogger = measurementContext.logger;
                // verifyComponent runs on the logger before its warnSink is used.
                MeasurementContext.verifyComponent(prefixedLogger);
                prefixedLogger.warnSink.logValue(e, "Event listener threw exception");
            }
        }
    }
}
