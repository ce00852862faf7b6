/*
 * Cancels the upload wake-ups this component owns: a broadcast alarm aimed at the measurement
 * receiver with the upload action, a job keyed by a per-package id, and the uploader's own
 * schedule. onInitialize clears the alarm and the job as soon as the component is initialised.
 * unscheduleUpload repeats that and also cancels the uploader. The job id and the uploader are
 * created lazily and cached in fields, so every later call sees the same values.
 */
package app.measurement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.zzbs;

public final class AlarmScheduler extends InitializableComponent3 {
    /**
     * Null when the system has no alarm service; both cancel paths check for null before use.
     */
    public final AlarmManager alarmManager = (AlarmManager) ((MeasurementContext) this.context).appContext.getSystemService("alarm");
    public Uploader uploader;
    public Integer jobId;

    public AlarmScheduler(ContextHolder contextHolder) {
        super(contextHolder);
    }

    /**
     * Derives the id from the hash of "measurement" plus the package name and caches it.
     * String.hashCode is deterministic, so the same package gets the same id after a restart, and
     * a job scheduled under that id can still be cancelled.
     */
    public final int getJobId() {
        if (this.jobId == null) {
            this.jobId = ("measurement" + String.valueOf(((MeasurementContext) this.context).appContext.getPackageName())).hashCode();
        }
        return this.jobId.intValue();
    }

    @Override // app.measurement.InitializableComponent3
    public final void onInitialize() {
        MeasurementContext measurementContext = (MeasurementContext) this.context;
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            Context context = measurementContext.appContext;
            // Alarm cancellation matches a PendingIntent by component, action and request code, so
            // this only cancels broadcasts built the same way with request code 0.
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver").setAction("com.google.android.gms.measurement.UPLOAD"), zzbs.zza));
        }
        JobScheduler jobScheduler = (JobScheduler) measurementContext.appContext.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            jobScheduler.cancel(getJobId());
        }
    }

    public final void unscheduleUpload() {
        ensureInitialized();
        MeasurementContext measurementContext = (MeasurementContext) this.context;
        PrefixedLogger prefixedLogger = measurementContext.logger;
        MeasurementContext.requireInitialized(prefixedLogger);
        prefixedLogger.verboseSink.log("Unscheduling upload");
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            Context context = measurementContext.appContext;
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver").setAction("com.google.android.gms.measurement.UPLOAD"), zzbs.zza));
        }
        getUploader().cancel();
        JobScheduler jobScheduler = (JobScheduler) measurementContext.appContext.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            jobScheduler.cancel(getJobId());
        }
    }

    public final AppPrefs getUploader() {
        if (this.uploader == null) {
            this.uploader = new Uploader(this, app.instance, 1);
        }
        return this.uploader;
    }
}
