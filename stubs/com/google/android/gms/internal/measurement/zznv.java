// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zznv {
    private zznv() {
    }

    /** measurement.enhanced_campaign.client */
    public static boolean zzd() {
        return true;
    }

    /** measurement.enhanced_campaign.service */
    public static boolean zze() {
        return true;
    }

    /** measurement.enhanced_campaign.srsltid.client */
    public static boolean zzf() {
        return true;
    }

    /** measurement.enhanced_campaign.srsltid.service */
    public static boolean zzg() {
        return true;
    }
}
