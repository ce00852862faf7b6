// Stand-in for Firebase Analytics (measurement internals, not served): the measurement preference store.
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens its SharedPreferences file on first use. */
public final class AppPreferences {
    public final MeasurementHost host;
    private final Context context;
    private SharedPreferences preferences;

    public AppPreferences(Context context, MeasurementHost host) {
        this.context = context;
        this.host = host;
    }

    public synchronized void ensureInitialized() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + "_measurement", Context.MODE_PRIVATE);
        }
    }

    public SharedPreferences getPreferences() {
        ensureInitialized();
        return preferences;
    }
}
