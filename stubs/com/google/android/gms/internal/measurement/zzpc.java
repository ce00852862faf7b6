// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zzpc {
    private zzpc() {
    }

    /** measurement.redaction.app_instance_id */
    public static boolean zzd() {
        return true;
    }

    /** measurement.redaction.client_ephemeral_aiid_generation */
    public static boolean zze() {
        return true;
    }

    /** measurement.redaction.config_redacted_fields */
    public static boolean zzf() {
        return true;
    }

    /** measurement.redaction.device_info */
    public static boolean zzg() {
        return true;
    }

    /** measurement.redaction.e_tag */
    public static boolean zzh() {
        return true;
    }

    /** measurement.redaction.enhanced_uid */
    public static boolean zzi() {
        return true;
    }

    /** measurement.redaction.populate_ephemeral_app_instance_id */
    public static boolean zzj() {
        return true;
    }

    /** measurement.redaction.google_signals */
    public static boolean zzk() {
        return true;
    }

    /** measurement.redaction.no_aiid_in_config_request */
    public static boolean zzl() {
        return true;
    }

    /** measurement.redaction.retain_major_os_version */
    public static boolean zzm() {
        return true;
    }

    /** measurement.redaction.scion_payload_generator */
    public static boolean zzn() {
        return false;
    }

    /** measurement.redaction.upload_redacted_fields */
    public static boolean zzo() {
        return true;
    }

    /** measurement.redaction.upload_subdomain_override */
    public static boolean zzp() {
        return true;
    }

    /** measurement.redaction.user_id */
    public static boolean zzq() {
        return true;
    }
}
