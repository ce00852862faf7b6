// Stand-in for Firebase Analytics (measurement internals, not served): the measurement runtime's
// log, preferences, configuration and event logger, each checked before use.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementRuntime {
    public final MeasurementService.LogSink logger = new MeasurementService.LogSink();
    public final Prefs prefs = new Prefs();
    public final Config config;
    public final EventLogger eventLogger = new EventLogger();

    public MeasurementRuntime(boolean restricted) {
        this.config = new Config(restricted);
    }

    public static void checkLogger(MeasurementService.LogSink logger) {
        checkCreated(logger);
    }

    public static void checkPrefs(Prefs prefs) {
        checkCreated(prefs);
    }

    public static void checkEventLogger(EventLogger eventLogger) {
        checkCreated(eventLogger);
    }

    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Prefs {
        /** Set while the app is in the background. */
        public final AtomicBoolean backgroundFlag = new AtomicBoolean();
    }

    public static final class Config {
        private final boolean restricted;

        Config(boolean restricted) {
            this.restricted = restricted;
        }

        /** In restricted mode no engagement is recorded. */
        public boolean isRestricted() {
            return restricted;
        }
    }

    public static final class EventLogger {
        /** Events logged so far; no backend is part of this build, so they go to the log only. */
        public int count;

        public void logEvent(String origin, String name, Bundle params, long timestamp) {
            count++;
            Log.v("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params + ", time=" + timestamp);
        }
    }
}
