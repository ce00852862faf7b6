// Stand-in for Firebase Analytics (play-services-measurement internals, not served): a group of its
// phenotype flags. With no phenotype service in this build each flag answers its default, the value
// app.measurement.MeasurementFlags declares for the same key.
package com.google.android.gms.internal.measurement;

public final class zznp {
    private zznp() {
    }

    /** measurement.upload.max_events_per_day */
    public static long zzA() {
        return 100000L;
    }

    /** measurement.upload.max_public_events_per_day */
    public static long zzB() {
        return 50000L;
    }

    /** measurement.upload.max_queue_time */
    public static long zzC() {
        return 2419200000L;
    }

    /** measurement.upload.max_realtime_events_per_day */
    public static long zzD() {
        return 10L;
    }

    /** measurement.upload.max_batch_size */
    public static long zzE() {
        return 65536L;
    }

    /** measurement.upload.retry_count */
    public static long zzF() {
        return 6L;
    }

    /** measurement.upload.retry_time */
    public static long zzG() {
        return 1800000L;
    }

    /** measurement.upload.window_interval */
    public static long zzH() {
        return 3600000L;
    }

    /** measurement.config.url_authority */
    public static String zzJ() {
        return "app-measurement.com";
    }

    /** measurement.config.url_scheme */
    public static String zzK() {
        return "https";
    }

    /** measurement.upload.url */
    public static String zzL() {
        return "https://app-measurement.com/a";
    }

    /** measurement.ad_id_cache_time */
    public static long zzb() {
        return 10000L;
    }

    /** measurement.max_bundles_per_iteration */
    public static long zzc() {
        return 100L;
    }

    /** measurement.config.cache_time */
    public static long zzd() {
        return 86400000L;
    }

    /** measurement.upload.debug_upload_interval */
    public static long zze() {
        return 1000L;
    }

    /** measurement.lifetimevalue.max_currency_tracked */
    public static long zzf() {
        return 4L;
    }

    /** measurement.store.max_stored_events_per_app */
    public static long zzg() {
        return 100000L;
    }

    /** measurement.experiment.max_ids */
    public static long zzh() {
        return 50L;
    }

    /** measurement.audience.filter_result_max_count */
    public static long zzi() {
        return 200L;
    }

    /** measurement.alarm_manager.minimum_interval */
    public static long zzj() {
        return 60000L;
    }

    /** measurement.upload.minimum_delay */
    public static long zzk() {
        return 500L;
    }

    /** measurement.monitoring.sample_period_millis */
    public static long zzl() {
        return 86400000L;
    }

    /** measurement.upload.realtime_upload_interval */
    public static long zzm() {
        return 10000L;
    }

    /** measurement.upload.refresh_blacklisted_config_interval */
    public static long zzn() {
        return 604800000L;
    }

    /** measurement.service_client.idle_disconnect_millis */
    public static long zzo() {
        return 5000L;
    }

    /** measurement.upload.stale_data_deletion_interval */
    public static long zzp() {
        return 86400000L;
    }

    /** measurement.sdk.attribution.cache.ttl */
    public static long zzq() {
        return 604800000L;
    }

    /** measurement.redaction.app_instance_id.ttl */
    public static long zzr() {
        return 7200000L;
    }

    /** measurement.upload.backoff_period */
    public static long zzs() {
        return 43200000L;
    }

    /** measurement.upload.initial_upload_delay_time */
    public static long zzt() {
        return 15000L;
    }

    /** measurement.upload.interval */
    public static long zzu() {
        return 3600000L;
    }

    /** measurement.upload.max_bundle_size */
    public static long zzv() {
        return 65536L;
    }

    /** measurement.upload.max_bundles */
    public static long zzw() {
        return 100L;
    }

    /** measurement.upload.max_conversions_per_day */
    public static long zzx() {
        return 10000L;
    }

    /** measurement.upload.max_error_events_per_day */
    public static long zzy() {
        return 1000L;
    }

    /** measurement.upload.max_events_per_bundle */
    public static long zzz() {
        return 1000L;
    }
}
