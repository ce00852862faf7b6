// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzoz {
    private zzoz() {
    }

    /** measurement.collection.log_event_and_bundle_v2 */
    public static boolean zzc() {
        return true;
    }
}
