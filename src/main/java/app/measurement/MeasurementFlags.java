/*
 * Declares the measurement configuration flags as static constants, each built once in the static
 * initializer through createFlag, which wraps a key, two values and an optional supplier in a Flag
 * and appends it to the shared allFlags list. Because the list is filled as the calls run, its
 * order follows the order of the createFlag calls below, including the calls whose result is not
 * kept in a field. loadRemoteFlags is separate: it reads a key-value map through the context's
 * content resolver and falls back to an empty map. Every member is static, so no instance of the
 * abstract class is ever needed.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzhe;
import com.google.android.gms.internal.measurement.zzhp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract with only static members, so it is used purely through its fields and the two static
 * methods.
 */
public abstract class MeasurementFlags {

    // Initialized before the static block so that createFlag can register into it
    public static final List allFlags = Collections.synchronizedList(new ArrayList<>());
    /**
     * Both collections are wrapped by Collections.synchronized*, so single calls such as add or
     * contains are synchronized, but any code that iterates over either one must hold that
     * collection's lock for the whole loop.
     */
    public static final Set registeredKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Each of the following fields is assigned exactly once in the static block, so all of them
     * are set by the time class initialization completes.
     */
    public static final Flag adIdCacheTime;
    public static final Flag monitoringSamplePeriodMillis;
    public static final Flag configCacheTime;
    public static final Flag configUrlScheme;
    public static final Flag configUrlAuthority;
    public static final Flag uploadMaxBundles;
    public static final Flag uploadMaxBatchSize;
    public static final Flag uploadMaxBundleSize;
    public static final Flag uploadMaxEventsPerBundle;
    public static final Flag uploadMaxEventsPerDay;
    public static final Flag uploadMaxErrorEventsPerDay;
    public static final Flag uploadMaxPublicEventsPerDay;
    public static final Flag uploadMaxConversionsPerDay;
    public static final Flag uploadMaxRealtimeEventsPerDay;
    public static final Flag storeMaxStoredEventsPerApp;
    public static final Flag uploadUrl;
    public static final Flag uploadBackoffPeriod;
    public static final Flag uploadInterval;
    public static final Flag realtimeUploadInterval;
    public static final Flag debugUploadInterval;
    public static final Flag uploadMinimumDelay;
    public static final Flag alarmManagerMinimumInterval;
    public static final Flag staleDataDeletionInterval;
    public static final Flag refreshBlacklistedConfigInterval;
    public static final Flag initialUploadDelayTime;
    public static final Flag uploadRetryTime;
    public static final Flag uploadRetryCount;
    public static final Flag uploadMaxQueueTime;
    public static final Flag maxCurrencyTracked;
    public static final Flag audienceFilterResultMaxCount;
    public static final Flag uploadMaxPublicUserProperties;
    public static final Flag uploadMaxEventNameCardinality;
    public static final Flag uploadMaxPublicEventParams;
    public static final Flag serviceClientIdleDisconnectMillis;
    public static final Flag testBooleanFlag;
    public static final Flag testLongFlag;
    public static final Flag testStringFlag;
    public static final Flag testIntFlag;
    public static final Flag testDoubleFlag;
    public static final Flag experimentMaxIds;
    public static final Flag maxBundlesPerIteration;
    public static final Flag attributionCacheTtl;
    public static final Flag redactionAppInstanceIdTtl;
    public static final Flag qualityChecksum;
    public static final Flag audienceUseBundleEndTimestamp;
    public static final Flag audienceRefreshEventCountFiltersTimestamp;
    public static final Flag audienceUseBundleTimestampForEventCountFilters;
    public static final Flag retrieveDeeplinkFromBow2;
    public static final Flag lastDeepLinkReferrerCampaign2;
    public static final Flag lifecycleAppInBackgroundParameter;
    public static final Flag disableFirebaseInstanceId;
    public static final Flag updateWithAnalyticsFix;
    public static final Flag firebaseFeatureRolloutEnable;
    public static final Flag sessionsCheckOnResetAndEnable2;
    public static final Flag storageConsentSupportVersion;
    public static final Flag pixieFixArray;
    public static final Flag adidZeroOnlyRequestAdidIfEnabled;
    public static final Flag packageSideScreen;
    public static final Flag enhancedCampaignClient;
    public static final Flag enhancedCampaignSrsltidClient;
    public static final Flag storeNullSafelist;
    public static final Flag storeSafelist;
    public static final Flag noAiidInConfigRequest;
    public static final Flag configRedactedFields;
    public static final Flag uploadRedactedFields;
    public static final Flag uploadSubdomainOverride;
    public static final Flag deviceInfo;
    public static final Flag userId;
    public static final Flag googleSignals;
    public static final Flag enableSessionStitchingTokenService;
    public static final Flag enableSessionStitchingTokenClientDev;
    public static final Flag appInstanceId;
    public static final Flag populateEphemeralAppInstanceId;
    public static final Flag enhancedUid;
    public static final Flag eTag;
    public static final Flag clientEphemeralAiidGeneration;
    public static final Flag retainMajorOsVersion;
    public static final Flag dynamicFiltersOobFix;

    static {
        // Durations are in milliseconds, so 10000L is ten seconds. Each boxed local is created
        // once and the same object is handed to every flag that shares the value; tenSeconds also
        // backs realtimeUploadInterval further down.
        Long tenSeconds = 10000L;
        adIdCacheTime = createFlag("measurement.ad_id_cache_time", tenSeconds, tenSeconds, FlagSource.TYPE_11);
        // 86400000 = 24 × 60 × 60 × 1000 ms, one day; the same object is reused for
        // configCacheTime and staleDataDeletionInterval.
        Long oneDay = 86400000L;
        monitoringSamplePeriodMillis = createFlag("measurement.monitoring.sample_period_millis", oneDay, oneDay, FlagSource.TYPE_3);
        Long oneHour = 3600000L;
        // The only call in this block whose two values differ: the second argument is one day
        // (86400000 ms) and the third is one hour (3600000 ms); every other flag passes the same
        // object twice.
        configCacheTime = createFlag("measurement.config.cache_time", oneDay, oneHour, FlagSource.TYPE_15);
        // Scheme and authority are kept as two separate String flags, whereas uploadUrl below
        // holds a complete https address in a single String.
        configUrlScheme = createFlag("measurement.config.url_scheme", "https", "https", FlagSource.TYPE_27);
        configUrlAuthority = createFlag("measurement.config.url_authority", "app-measurement.com", "app-measurement.com", FlagSupplier.SUPPLIER_9);
        Integer hundred = 100;
        // Counts are boxed as Integer while durations are boxed as Long, so the value type differs
        // from flag to flag and callers must read each one as the type given here.
        uploadMaxBundles = createFlag("measurement.upload.max_bundles", hundred, hundred, FlagSupplier.SUPPLIER_21);
        // 65536 is 2^16; one Integer object serves as both the batch size limit and the bundle
        // size limit.
        Integer sixtyFiveK = 65536;
        uploadMaxBatchSize = createFlag("measurement.upload.max_batch_size", sixtyFiveK, sixtyFiveK, FlagValueSupplier.FLAG_3);
        uploadMaxBundleSize = createFlag("measurement.upload.max_bundle_size", sixtyFiveK, sixtyFiveK, FlagValueSupplier.FLAG_15);
        Integer thousand = 1000;
        uploadMaxEventsPerBundle = createFlag("measurement.upload.max_events_per_bundle", thousand, thousand, FlagValueSupplier.FLAG_19);
        Integer hundredThousand = 100000;
        uploadMaxEventsPerDay = createFlag("measurement.upload.max_events_per_day", hundredThousand, hundredThousand, FlagValueSupplier.FLAG_20);
        // Reuses the thousand object from uploadMaxEventsPerBundle, so the per-day error-event cap
        // and the per-bundle event cap share the value 1000.
        uploadMaxErrorEventsPerDay = createFlag("measurement.upload.max_error_events_per_day", thousand, thousand, FlagSource.TYPE_22);
        Integer fiftyThousand = 50000;
        uploadMaxPublicEventsPerDay = createFlag("measurement.upload.max_public_events_per_day", fiftyThousand, fiftyThousand, FlagSupplier.SUPPLIER_3);
        Integer tenThousand = 10000;
        uploadMaxConversionsPerDay = createFlag("measurement.upload.max_conversions_per_day", tenThousand, tenThousand, FlagSupplier.SUPPLIER_14);
        Integer ten = 10;
        // Supplier arguments come from three sources, FlagSource, FlagSupplier and
        // FlagValueSupplier, with no fixed match to key prefixes; checked across the whole block,
        // no single constant is passed for more than one key.
        uploadMaxRealtimeEventsPerDay = createFlag("measurement.upload.max_realtime_events_per_day", ten, ten, FlagSupplier.SUPPLIER_25);
        storeMaxStoredEventsPerApp = createFlag("measurement.store.max_stored_events_per_app", hundredThousand, hundredThousand, FlagValueSupplier.FLAG_6);
        uploadUrl = createFlag("measurement.upload.url", "https://app-measurement.com/a", "https://app-measurement.com/a", FlagValueSupplier.FLAG_17);
        Long twelveHours = 43200000L;
        // 43200000 = 12 × 3600000 ms, twelve hours.
        uploadBackoffPeriod = createFlag("measurement.upload.backoff_period", twelveHours, twelveHours, FlagValueSupplier.FLAG_21);
        // The returned Flag is not stored in a field, yet createFlag has already appended it to
        // allFlags, so this key is still registered; the same holds for every other bare
        // createFlag call in this block.
        createFlag("measurement.upload.window_interval", oneHour, oneHour, FlagValueSupplier.FLAG_22);
        uploadInterval = createFlag("measurement.upload.interval", oneHour, oneHour, FlagSource.TYPE_1);
        realtimeUploadInterval = createFlag("measurement.upload.realtime_upload_interval", tenSeconds, tenSeconds, FlagSource.TYPE_2);
        Long oneSecond = 1000L;
        debugUploadInterval = createFlag("measurement.upload.debug_upload_interval", oneSecond, oneSecond, FlagSource.TYPE_4);
        Long halfSecond = 500L;
        // Intervals here span several orders of magnitude, from 500 ms for uploadMinimumDelay up
        // to 28 days for uploadMaxQueueTime, all expressed in the same millisecond unit.
        uploadMinimumDelay = createFlag("measurement.upload.minimum_delay", halfSecond, halfSecond, FlagSource.TYPE_5);
        Long oneMinute = 60000L;
        alarmManagerMinimumInterval = createFlag("measurement.alarm_manager.minimum_interval", oneMinute, oneMinute, FlagSource.TYPE_6);
        staleDataDeletionInterval = createFlag("measurement.upload.stale_data_deletion_interval", oneDay, oneDay, FlagSource.TYPE_7);
        // 604800000 = 7 × 86400000 ms, seven days; the same object is used again for
        // attributionCacheTtl.
        Long sevenDays = 604800000L;
        refreshBlacklistedConfigInterval = createFlag("measurement.upload.refresh_blacklisted_config_interval", sevenDays, sevenDays, FlagSource.TYPE_8);
        Long fifteenSeconds = 15000L;
        initialUploadDelayTime = createFlag("measurement.upload.initial_upload_delay_time", fifteenSeconds, fifteenSeconds, FlagSource.TYPE_9);
        // 1800000 = 30 × 60000 ms, thirty minutes.
        Long thirtyMinutes = 1800000L;
        uploadRetryTime = createFlag("measurement.upload.retry_time", thirtyMinutes, thirtyMinutes, FlagSource.TYPE_10);
        Integer six = 6;
        uploadRetryCount = createFlag("measurement.upload.retry_count", six, six, FlagSource.TYPE_12);
        // 2419200000 = 28 × 86400000 ms. It is larger than Integer.MAX_VALUE (2147483647), so the
        // L suffix is required; without it the literal would not compile as an int.
        Long twentyEightDays = 2419200000L;
        uploadMaxQueueTime = createFlag("measurement.upload.max_queue_time", twentyEightDays, twentyEightDays, FlagSource.TYPE_13);
        Integer four = 4;
        maxCurrencyTracked = createFlag("measurement.lifetimevalue.max_currency_tracked", four, four, FlagSource.TYPE_14);
        Integer twoHundred = 200;
        audienceFilterResultMaxCount = createFlag("measurement.audience.filter_result_max_count", twoHundred, twoHundred, FlagSource.TYPE_16);
        Integer twentyFive = 25;
        // A null supplier is passed for this flag, the next two limits and qualityChecksum;
        // createFlag forwards the argument to the Flag constructor without any null check of its
        // own.
        uploadMaxPublicUserProperties = createFlag("measurement.upload.max_public_user_properties", twentyFive, twentyFive, null);
        Integer fiveHundred = 500;
        uploadMaxEventNameCardinality = createFlag("measurement.upload.max_event_name_cardinality", fiveHundred, fiveHundred, null);
        // Shares the twentyFive object with uploadMaxPublicUserProperties, so both public limits
        // are 25.
        uploadMaxPublicEventParams = createFlag("measurement.upload.max_public_event_params", twentyFive, twentyFive, null);
        Long fiveSeconds = 5000L;
        serviceClientIdleDisconnectMillis = createFlag("measurement.service_client.idle_disconnect_millis", fiveSeconds, fiveSeconds, FlagSource.TYPE_17);
        // Boolean.FALSE and Boolean.TRUE are the shared canonical instances, so every boolean flag
        // below refers to one of exactly these two objects.
        Boolean falseValue = Boolean.FALSE;
        // The five test flags together cover each value type used in this class: Boolean, String,
        // Long, Integer and Double, with the distinct numbers -1, -2 and -3.0 for the numeric
        // ones.
        testBooleanFlag = createFlag("measurement.test.boolean_flag", falseValue, falseValue, FlagSource.TYPE_18);
        testStringFlag = createFlag("measurement.test.string_flag", "---", "---", FlagSource.TYPE_19);
        Long minusOne = -1L;
        testLongFlag = createFlag("measurement.test.long_flag", minusOne, minusOne, FlagSource.TYPE_20);
        Integer minusTwo = -2;
        testIntFlag = createFlag("measurement.test.int_flag", minusTwo, minusTwo, FlagSource.TYPE_21);
        Double minusThree = -3.0;
        testDoubleFlag = createFlag("measurement.test.double_flag", minusThree, minusThree, FlagSource.TYPE_23);
        Integer fifty = 50;
        experimentMaxIds = createFlag("measurement.experiment.max_ids", fifty, fifty, FlagSource.TYPE_24);
        // Reuses the hundred object first given to uploadMaxBundles, so both limits are 100.
        maxBundlesPerIteration = createFlag("measurement.max_bundles_per_iteration", hundred, hundred, FlagSource.TYPE_25);
        attributionCacheTtl = createFlag("measurement.sdk.attribution.cache.ttl", sevenDays, sevenDays, FlagSource.TYPE_26);
        // 7200000 = 2 × 3600000 ms, two hours.
        Long twoHours = 7200000L;
        redactionAppInstanceIdTtl = createFlag("measurement.redaction.app_instance_id.ttl", twoHours, twoHours, FlagSource.TYPE_28);
        Boolean trueValue = Boolean.TRUE;
        createFlag("measurement.collection.log_event_and_bundle_v2", trueValue, trueValue, FlagSource.TYPE_29);
        // One of the four flags registered with a null supplier, and the only boolean one among
        // them.
        qualityChecksum = createFlag("measurement.quality.checksum", falseValue, falseValue, null);
        audienceUseBundleEndTimestamp = createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", falseValue, falseValue, FlagSupplier.SUPPLIER_0);
        audienceRefreshEventCountFiltersTimestamp = createFlag("measurement.audience.refresh_event_count_filters_timestamp", falseValue, falseValue, FlagSupplier.SUPPLIER_1);
        audienceUseBundleTimestampForEventCountFilters = createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", falseValue, falseValue, FlagSupplier.SUPPLIER_2);
        retrieveDeeplinkFromBow2 = createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", trueValue, trueValue, FlagSupplier.SUPPLIER_4);
        lastDeepLinkReferrerCampaign2 = createFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", falseValue, falseValue, FlagSupplier.SUPPLIER_5);
        lifecycleAppInBackgroundParameter = createFlag("measurement.lifecycle.app_in_background_parameter", falseValue, falseValue, FlagSupplier.SUPPLIER_6);
        disableFirebaseInstanceId = createFlag("measurement.integration.disable_firebase_instance_id", falseValue, falseValue, FlagSupplier.SUPPLIER_7);
        updateWithAnalyticsFix = createFlag("measurement.collection.service.update_with_analytics_fix", falseValue, falseValue, FlagSupplier.SUPPLIER_8);
        firebaseFeatureRolloutEnable = createFlag("measurement.client.firebase_feature_rollout.v1.enable", trueValue, trueValue, FlagSupplier.SUPPLIER_10);
        sessionsCheckOnResetAndEnable2 = createFlag("measurement.client.sessions.check_on_reset_and_enable2", trueValue, trueValue, FlagSupplier.SUPPLIER_11);
        createFlag("measurement.collection.synthetic_data_mitigation", falseValue, falseValue, FlagSupplier.SUPPLIER_12);
        // 203600 is a plain Integer rather than a millisecond duration, and it is the one numeric
        // value among the boolean flags at the end of the block.
        Integer storageConsentVersion = 203600;
        storageConsentSupportVersion = createFlag("measurement.service.storage_consent_support_version", storageConsentVersion, storageConsentVersion, FlagSupplier.SUPPLIER_13);
        createFlag("measurement.client.click_identifier_control.dev", falseValue, falseValue, FlagSupplier.SUPPLIER_15);
        createFlag("measurement.service.click_identifier_control", falseValue, falseValue, FlagSupplier.SUPPLIER_16);
        pixieFixArray = createFlag("measurement.module.pixie.fix_array", trueValue, trueValue, FlagSupplier.SUPPLIER_17);
        adidZeroOnlyRequestAdidIfEnabled = createFlag("measurement.adid_zero.only_request_adid_if_enabled", trueValue, trueValue, FlagSupplier.SUPPLIER_18);
        packageSideScreen = createFlag("measurement.service.refactor.package_side_screen", trueValue, trueValue, FlagSupplier.SUPPLIER_19);
        createFlag("measurement.enhanced_campaign.service", trueValue, trueValue, FlagSupplier.SUPPLIER_20);
        enhancedCampaignClient = createFlag("measurement.enhanced_campaign.client", trueValue, trueValue, FlagSupplier.SUPPLIER_22);
        enhancedCampaignSrsltidClient = createFlag("measurement.enhanced_campaign.srsltid.client", trueValue, trueValue, FlagSupplier.SUPPLIER_23);
        createFlag("measurement.enhanced_campaign.srsltid.service", trueValue, trueValue, FlagSupplier.SUPPLIER_24);
        storeNullSafelist = createFlag("measurement.service.store_null_safelist", trueValue, trueValue, FlagSupplier.SUPPLIER_26);
        storeSafelist = createFlag("measurement.service.store_safelist", trueValue, trueValue, FlagSupplier.SUPPLIER_27);
        noAiidInConfigRequest = createFlag("measurement.redaction.no_aiid_in_config_request", trueValue, trueValue, FlagSupplier.SUPPLIER_28);
        configRedactedFields = createFlag("measurement.redaction.config_redacted_fields", trueValue, trueValue, FlagSupplier.SUPPLIER_29);
        // From here the suppliers switch from FlagSupplier to FlagValueSupplier constants;
        // together with those already used by the upload limits above, the FLAG_ constants run
        // from FLAG_0 to FLAG_22 with each used once.
        uploadRedactedFields = createFlag("measurement.redaction.upload_redacted_fields", trueValue, trueValue, FlagValueSupplier.FLAG_0);
        uploadSubdomainOverride = createFlag("measurement.redaction.upload_subdomain_override", trueValue, trueValue, FlagValueSupplier.FLAG_1);
        deviceInfo = createFlag("measurement.redaction.device_info", trueValue, trueValue, FlagValueSupplier.FLAG_2);
        userId = createFlag("measurement.redaction.user_id", trueValue, trueValue, FlagValueSupplier.FLAG_4);
        googleSignals = createFlag("measurement.redaction.google_signals", trueValue, trueValue, FlagValueSupplier.FLAG_5);
        // The service and client.dev variants are registered as two separate keys, each with its
        // own supplier, and both start from false.
        enableSessionStitchingTokenService = createFlag("measurement.collection.enable_session_stitching_token.service", falseValue, falseValue, FlagValueSupplier.FLAG_7);
        enableSessionStitchingTokenClientDev = createFlag("measurement.collection.enable_session_stitching_token.client.dev", falseValue, falseValue, FlagValueSupplier.FLAG_8);
        appInstanceId = createFlag("measurement.redaction.app_instance_id", trueValue, trueValue, FlagValueSupplier.FLAG_9);
        populateEphemeralAppInstanceId = createFlag("measurement.redaction.populate_ephemeral_app_instance_id", trueValue, trueValue, FlagValueSupplier.FLAG_10);
        enhancedUid = createFlag("measurement.redaction.enhanced_uid", trueValue, trueValue, FlagValueSupplier.FLAG_11);
        eTag = createFlag("measurement.redaction.e_tag", trueValue, trueValue, FlagValueSupplier.FLAG_12);
        clientEphemeralAiidGeneration = createFlag("measurement.redaction.client_ephemeral_aiid_generation", trueValue, trueValue, FlagValueSupplier.FLAG_13);
        retainMajorOsVersion = createFlag("measurement.redaction.retain_major_os_version", trueValue, trueValue, FlagValueSupplier.FLAG_14);
        // Registered only through allFlags, like the other createFlag calls whose result is
        // discarded.
        createFlag("measurement.redaction.scion_payload_generator", falseValue, falseValue, FlagValueSupplier.FLAG_16);
        dynamicFiltersOobFix = createFlag("measurement.audience.dynamic_filters.oob_fix", trueValue, trueValue, FlagValueSupplier.FLAG_18);
    }

    /**
     * Looks up a configuration object through the context's content resolver, using the string
     * wrapped by zzhp.zza and passing InitRunnable.INSTANCE as the last argument. When the lookup
     * yields null the caller gets Collections.EMPTY_MAP, which is immutable, so callers must not
     * add to the result; otherwise the map from zzc() is returned directly without being copied
     * here.
     */
    public static Map loadRemoteFlags(Context context) {
        zzhe remoteFlagConfig = zzhe.zza(context.getContentResolver(), zzhp.zza("com.google.android.gms.measurement"), InitRunnable.INSTANCE);
        if (remoteFlagConfig == null) {
            return Collections.EMPTY_MAP;
        }
        return remoteFlagConfig.zzc();
    }

    /**
     * Builds the Flag and appends it to allFlags before returning it, so every call adds one entry
     * whether or not the caller keeps the result. Nothing checks the key, so calling twice with
     * the same key adds two entries. Because the method is public it can still be called after
     * class initialization, and each add is synchronized on the list.
     */
    public static Flag createFlag(String key, Object defaultValue, Object testValue, ValueSupplier supplier) {
        Flag flag = new Flag(key, defaultValue, testValue, supplier);
        allFlags.add(flag);
        return flag;
    }
}
