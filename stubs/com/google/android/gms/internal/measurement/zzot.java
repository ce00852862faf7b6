// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzot {
    private zzot() {
    }

    /** measurement.test.double_flag */
    public static double zzb() {
        return -3.0;
    }

    /** measurement.test.int_flag */
    public static long zzc() {
        return -2L;
    }

    /** measurement.test.long_flag */
    public static long zzd() {
        return -1L;
    }

    /** measurement.test.string_flag */
    public static String zzf() {
        return "---";
    }

    /** measurement.test.boolean_flag */
    public static boolean zzg() {
        return false;
    }
}
