// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzpr {
    private zzpr() {
    }

    /** measurement.sdk.collection.retrieve_deeplink_from_bow_2 */
    public static boolean zzc() {
        return true;
    }
}
