/*
 * Builds a diagnostic message lazily. invoke reads GlobalStateFlags.pendingLoadFlag and the stored
 * "key_widget_add_reward_ad_load_time_in_today" preference, then joins them with the captured
 * values.
 */
package app.compose.components;

import app.debug.GlobalStateFlags;
import app.explore3.AppPrefs;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class FreeFeatureAdLogger implements Function0 {
    public final boolean showAd;
    public final int count;
    public final long timeMillis;

    public FreeFeatureAdLogger(int i, boolean z, long j) {
        this.showAd = z;
        this.timeMillis = j;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object pref;
        boolean z = GlobalStateFlags.pendingLoadFlag;
        Lazy settingsStore = AppPrefs.prefs;
        pref = AppPrefs.getPref(0, "key_widget_add_reward_ad_load_time_in_today");
        // The text lists the global flag, showAd, timeMillis, count and the preference value, in
        // that order, separated by single spaces.
        return "isFreeFeatureWatchAdEnabled need show ad dialog " + z + " " + this.showAd + " " + this.timeMillis + " " + this.count + " " + pref;
    }
}
