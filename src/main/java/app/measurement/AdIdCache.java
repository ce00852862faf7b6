/*
 * Keeps an in-memory, per-app cache of the advertising id and its limit-ad-tracking flag, each
 * entry valid until an elapsed-realtime deadline built from a per-app configured duration.
 * getAdIdInfo serves fresh entries from the cache and otherwise asks the advertising id client,
 * caching whatever it gets. getHashedAdId reads through getAdIdInfo, or uses a fixed id when a
 * flag requires it, and returns a hex digest of that id. The constructor also binds five long
 * preference entries, each defaulting to 0, to the host's preference store.
 */
package app.measurement;

import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

public final class AdIdCache extends StartCoroutine {
    /**
     * Keyed by app id and holds TimestampedValue entries; expired entries are overwritten on the
     * next lookup, not removed.
     */
    public final HashMap cache = new HashMap<>();
    public final PrefsUtil.PrefsEntry lastDeleteStale;
    public final PrefsUtil.PrefsEntry backoff;
    public final PrefsUtil.PrefsEntry lastUpload;
    public final PrefsUtil.PrefsEntry lastUploadAttempt;
    public final PrefsUtil.PrefsEntry midnightOffset;

    @Override
    public final void onInitialize() {
    }

    public AdIdCache(ContextHolder contextHolder) {
        super(contextHolder);
        // Each entry re-reads the host's store and checks it before binding its key.
        MeasurementPrefs prefs = ((MeasurementContext) this.host).prefs;
        MeasurementContext.checkStore(prefs);
        this.lastDeleteStale = new PrefsUtil.PrefsEntry(prefs, "last_delete_stale", 0L);
        MeasurementPrefs prefs2 = ((MeasurementContext) this.host).prefs;
        MeasurementContext.checkStore(prefs2);
        this.backoff = new PrefsUtil.PrefsEntry(prefs2, "backoff", 0L);
        MeasurementPrefs prefs3 = ((MeasurementContext) this.host).prefs;
        MeasurementContext.checkStore(prefs3);
        this.lastUpload = new PrefsUtil.PrefsEntry(prefs3, "last_upload", 0L);
        MeasurementPrefs prefs4 = ((MeasurementContext) this.host).prefs;
        MeasurementContext.checkStore(prefs4);
        this.lastUploadAttempt = new PrefsUtil.PrefsEntry(prefs4, "last_upload_attempt", 0L);
        MeasurementPrefs prefs5 = ((MeasurementContext) this.host).prefs;
        MeasurementContext.checkStore(prefs5);
        this.midnightOffset = new PrefsUtil.PrefsEntry(prefs5, "midnight_offset", 0L);
    }

    /**
     * Returns the advertising id and its limit-ad-tracking flag for the app, cached until the
     * configured duration has passed.
     */
    public final Pair getAdIdInfo(String appId) {
        // Runs before any access to the cache, which is a plain HashMap.
        checkThread();
        MeasurementContext measurementContext = (MeasurementContext) this.host;
        // Elapsed realtime is monotonic, so wall-clock changes cannot extend or cut short a cached
        // entry.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap map = cache;
        TimestampedValue cached = (TimestampedValue) map.get(appId);
        // The comparison is strict: with expiresAt 5000, a call at 4999 is served from the cache,
        // while a call at 5000 fetches again.
        if (cached != null && elapsedRealtime < cached.expiresAt) {
            String id = cached.id;
            Boolean limitAdTracking = cached.limitAdTracking;
            return new Pair<>(id, limitAdTracking);
        }
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        // The deadline is fixed before the fetch: a duration of 60000 at elapsed time 1000 gives
        // expiresAt 61000.
        long expiresAt = measurementContext.config.getLong(appId, FlagDefinitions.adIdCacheDuration) + elapsedRealtime;
        TimestampedValue entry;
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(measurementContext.appContext);
            // A null info object is returned directly and is not cached, so the next call asks the
            // client again.
            if (advertisingIdInfo == null) {
                Boolean limitAdTracking = Boolean.FALSE;
                return new Pair<>("", limitAdTracking);
            }
            String id = advertisingIdInfo.getId();
            if (id != null) {
                boolean limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                entry = new TimestampedValue(expiresAt, id, limitAdTrackingEnabled);
            } else {
                boolean limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                entry = new TimestampedValue(expiresAt, "", limitAdTrackingEnabled);
            }
        } catch (Exception e) {
            PrefixedLogger logger = measurementContext.logger;
            MeasurementContext.checkComponent(logger);
            logger.warn.logWithValue(e, "Unable to get advertising id");
            entry = new TimestampedValue(expiresAt, "", false);
        }
        map.put(appId, entry);
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
        Boolean limitAdTracking = entry.limitAdTracking;
        String id = entry.id;
        return new Pair<>(id, limitAdTracking);
    }

    /**
     * Returns the hex digest of the advertising id; an all-zero id is used instead when the flag
     * is on and the real id is not allowed.
     */
    public final String getHashedAdId(String appId, boolean adIdAllowed) {
        checkThread();
        // The fixed id is used only when the flag is on, read with a null app id, and adIdAllowed
        // is false; otherwise the id comes from the cache.
        String adId = ((MeasurementContext) this.host).config.isEnabled(null, FlagDefinitions.useZeroAdId) && !adIdAllowed
                ? "00000000-0000-0000-0000-000000000000" : (String) getAdIdInfo(appId).first;
        MessageDigest digest = MeasurementUtils.getDigest();
        // Returns null when no digest instance is available.
        if (digest == null) {
            return null;
        }
        // Signum 1 reads the digest bytes as an unsigned number, and %032X pads the result with
        // leading zeros to at least 32 uppercase hex digits. getBytes uses the platform's default
        // charset.
        return String.format(Locale.US, "%032X", new BigInteger(1, digest.digest(adId.getBytes())));
    }
}
