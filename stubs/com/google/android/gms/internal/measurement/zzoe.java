// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzoe {
    private zzoe() {
    }

    /** measurement.audience.refresh_event_count_filters_timestamp */
    public static boolean zzd() {
        return false;
    }

    /** measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters */
    public static boolean zze() {
        return false;
    }

    /** measurement.audience.use_bundle_timestamp_for_event_count_filters */
    public static boolean zzf() {
        return false;
    }
}
