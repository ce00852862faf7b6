// Written from its callers: Firebase Analytics' measurement internals (not served): the runtime's facts about
// the app's package: whether this process is the app's main process (looked up once by the error
// log, LogTask) and the measurement version the error records carry.
package app.measurement;

public final class AppPackageHolder {
    /** The measurement version error records are stamped with (LogTask writes it as 68000). */
    public static final long MEASUREMENT_VERSION = 68000L;

    public final Object measurementContext;
    /** Null until LogTask has compared this process with the app's process name. */
    public Boolean isMainProcess;

    public AppPackageHolder(MeasurementContext measurementContext) {
        this.measurementContext = measurementContext;
    }

    /** The measurement version (LogTask reads it before stamping its first record). */
    public long refresh() {
        return MEASUREMENT_VERSION;
    }
}
