// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzok {
    private zzok() {
    }

    /** measurement.client.sessions.check_on_reset_and_enable2 */
    public static boolean zzd() {
        return true;
    }
}
