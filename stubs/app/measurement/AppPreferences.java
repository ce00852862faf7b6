// Stand-in for Firebase Analytics (measurement internals, not served): the measurement preference store.
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens its SharedPreferences file on first use. */
public final class AppPreferences {
    public final MeasurementHost host;
    /** The measurement runtime the preferences belong to, when one was given. */
    public Object measurementContext;
    /** Set once the preference file is open (the error log writes nothing before). */
    public boolean initialized;
    /**
     * The sampled error record store the error log writes to (an app.measurement.PlaybackTracker),
     * when the runtime set one up.
     */
    public Object tracker;
    private final Context context;
    private SharedPreferences preferences;

    public AppPreferences(Context context, MeasurementHost host) {
        this.context = context;
        this.host = host;
    }

    public synchronized void ensureInitialized() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + "_measurement", Context.MODE_PRIVATE);
            initialized = true;
        }
    }

    /** ensureInitialized under the name the error log calls it by. */
    public void ensureLoaded() {
        ensureInitialized();
    }

    public SharedPreferences getPreferences() {
        ensureInitialized();
        return preferences;
    }
}
