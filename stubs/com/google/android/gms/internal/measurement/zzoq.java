// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzoq {
    private zzoq() {
    }

    /** measurement.lifecycle.app_in_background_parameter */
    public static boolean zzc() {
        return false;
    }
}
