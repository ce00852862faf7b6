/*
 * Forwards one stored payload to the measurement service that the holder keeps. taskType chooses
 * the branch and the type to which the payload is cast. Each branch reads the service when it
 * runs; if no service is present, it logs an error and drops the payload. Otherwise it dispatches
 * the payload with its metadata and then calls onDispatched. When omitPayload is set, dispatch
 * receives null in place of the payload.
 */
package app.measurement;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

public final class ServiceTask2 implements Runnable {
    // 0: user property, 1: event, otherwise: conditional user property.
    public final int taskType;
    public final zzq metadata;
    public final boolean omitPayload;
    /**
     * Its runtime class must match taskType, because each branch casts it to that branch's type.
     */
    public final AbstractSafeParcelable payload;
    public final MeasurementServiceHolder holder;

    public ServiceTask2(MeasurementServiceHolder holder, zzq metadata, boolean omitPayload, AbstractSafeParcelable payload, int taskType) {
        this.taskType = taskType;
        this.holder = holder;
        this.metadata = metadata;
        this.omitPayload = omitPayload;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Any value other than 0 or 1, such as 2 or -1, takes the conditional user property
        // branch.
        switch (this.taskType) {
            case 0:
                // Read at run time rather than at construction, so a service lost after the task
                // was queued is caught here.
                MeasurementServiceApi api = this.holder.service;
                if (api == null) {
                    PrefixedLogger logger = ((MeasurementContext) this.holder.host).logger;
                    MeasurementContext.checkComponent(logger);
                    logger.error.log("Discarding data. Failed to set user property");
                    return;
                }
                this.holder.dispatch(api, this.omitPayload ? null : (zzli) this.payload, this.metadata);
                // onDispatched runs only after a dispatch and never on the discard path.
                this.holder.onDispatched();
                return;
            case 1:
                MeasurementServiceApi api2 = this.holder.service;
                if (api2 == null) {
                    PrefixedLogger logger2 = ((MeasurementContext) this.holder.host).logger;
                    MeasurementContext.checkComponent(logger2);
                    logger2.error.log("Discarding data. Failed to send event to service");
                    return;
                }
                this.holder.dispatch(api2, this.omitPayload ? null : (zzaw) this.payload, this.metadata);
                this.holder.onDispatched();
                return;
            default:
                MeasurementServiceApi api3 = this.holder.service;
                if (api3 == null) {
                    PrefixedLogger logger3 = ((MeasurementContext) this.holder.host).logger;
                    MeasurementContext.checkComponent(logger3);
                    logger3.error.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                this.holder.dispatch(api3, this.omitPayload ? null : (zzac) this.payload, this.metadata);
                this.holder.onDispatched();
                return;
        }
    }
}
