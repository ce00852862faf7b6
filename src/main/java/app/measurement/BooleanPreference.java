/*
 * Caches one boolean kept in the SharedPreferences of an AppPreferences under a fixed key, reading
 * it lazily on the first get and writing through on every set.
 */
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    /**
     * Only getValue sets this, so after a setValue alone the first get still rereads storage once.
     */
    public boolean initialized;
    public boolean value;
    public final AppPreferences store;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(AppPreferences appPreferences, String key, boolean defaultValue) {
        this.store = appPreferences;
        // Rejects a null or empty key before it is stored.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        this.value = value;
    }

    public final boolean getValue() {
        if (!this.initialized) {
            this.initialized = true;
            this.value = this.store.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
