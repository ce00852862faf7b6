// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzpi {
    private zzpi() {
    }

    /** measurement.collection.enable_session_stitching_token.client.dev */
    public static boolean zzd() {
        return false;
    }

    /** measurement.collection.enable_session_stitching_token.service */
    public static boolean zze() {
        return false;
    }
}
