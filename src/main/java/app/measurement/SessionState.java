/*
 * Holds the identifiers, counters and session-stitching token of one measurement session. Its
 * getters confirm initialization and fail on unset IDs. resetSessionStitchingToken replaces the
 * token, or clears it without analytics-storage consent, and records when it did so. tryInitialize
 * never fails.
 */
package app.measurement;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

public final class SessionState extends InitializableComponent {
    public SessionState(MeasurementContext MeasurementContext, long startTime) {
        super(MeasurementContext);
        this.startTime = startTime;
    }

    public int sessionIndex;
    public final long startTime;
    public int eventCount;
    public String userId;
    public String deviceId;
    public String appInstanceId;
    public String firebaseInstanceId;
    public long lastEventTime;
    public String sessionName;
    public String sessionSource;
    public String sessionStitchingToken;
    public List pendingEvents;
    /**
     * Stays 0 until the first reset; afterwards holds the wall-clock milliseconds of the latest
     * reset, whether the token was set or cleared.
     */
    public long tokenTimestamp = 0;
    public String pendingToken = null;

    /**
     * Unlike getAppInstanceId, calls refreshSession before the initialization check; either getter
     * throws through checkNotNull if its ID was never assigned.
     */
    public final String getFirebaseInstanceId() {
        refreshSession();
        checkInitialized();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(firebaseInstanceId);
        return firebaseInstanceId;
    }

    public final String getAppInstanceId() {
        checkInitialized();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appInstanceId);
        return appInstanceId;
    }

    public final void resetSessionStitchingToken() {
        refreshSession();

        MeasurementContext measDelegate_ = (MeasurementContext) context;
        AppPreferences appPreferences = measDelegate_.appPreferences;
        PrefixedLogger logger = measDelegate_.logger;

        MeasurementContext.requireReady(appPreferences);
        String sessionStitchingToken;
        // Without consent the token becomes null, which also discards any token from an earlier
        // reset.
        if (!appPreferences.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            MeasurementContext.requireInitialized(logger);
            logger.debugSink.log("Analytics Storage consent is not granted");
            sessionStitchingToken = null;
        } else {
            // 16 random bytes rendered as a 32-digit hex token
            byte[] randomBytes = new byte[16];
            MeasurementUtils utils = measDelegate_.utils;
            MeasurementContext.requireReady(utils);
            utils.getRandom().nextBytes(randomBytes);
            // BigInteger(1, ...) reads the bytes as a non-negative number, and %032x zero-pads it
            // to exactly 32 hex digits; a first byte of 0 yields a token starting with "00".
            sessionStitchingToken = String.format(Locale.US, "%032x", new Object[] {new BigInteger(1, randomBytes)});
        }

        MeasurementContext.requireInitialized(logger);
        // Logs only whether a token exists, never its value.
        logger.debugSink.log("Resetting session stitching token to " + (sessionStitchingToken == null ? "null" : "not null"));

        this.sessionStitchingToken = sessionStitchingToken;
        // getClass() throws NullPointerException if the context has no clock, while the timestamp
        // itself is read from System.currentTimeMillis().
        measDelegate_.clock.getClass();
        tokenTimestamp = System.currentTimeMillis();
    }

    @Override
    public final boolean tryInitialize() {
        // Always reports success, so initialization of this component has no failure path.
        return true;
    }
}
