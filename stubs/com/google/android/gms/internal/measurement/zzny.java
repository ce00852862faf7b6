// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzny {
    private zzny() {
    }

    /** measurement.service.store_null_safelist */
    public static boolean zzd() {
        return true;
    }

    /** measurement.service.store_safelist */
    public static boolean zze() {
        return true;
    }
}
