/*
 * Holds shared static settings: a flag computed from three stored preferences, a map, and two
 * package-name lists, the first of which holds the second's three entries behind one more.
 */
package app.island;

import java.util.LinkedHashMap;
import java.util.List;

import app.explore3.AppPrefs;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

public abstract class ZenteNixConfig {
    /**
     * Stays null until loadZenteNixSettings runs, so callers must load before reading it.
     */
    public static Boolean zenteNixOpen;
    public static final LinkedHashMap cache = new LinkedHashMap();
    public static final List musicAppPackages = CollectionsKt.listOf(new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"});
    public static final List qqFamilyPackages = CollectionsKt.listOf(new String[]{"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"});

    public static void loadZenteNixSettings() {
        Lazy settingsStore = AppPrefs.prefs;
        // The flag is true only when all three preferences are true. With nothing stored, the
        // defaults false, true and false give false, and the first false skips the remaining
        // reads.
        zenteNixOpen = ((Boolean) AppPrefs.getPref(Boolean.FALSE, "key_bluetooth_headset_dynamic_island_is_open")).booleanValue() && ((Boolean) AppPrefs.getPref(Boolean.TRUE, "key_dynamic_island_notification_is_open")).booleanValue() && ((Boolean) AppPrefs.getPref(Boolean.FALSE, "key_dynamic_island_cancel_notification_is_open")).booleanValue();
    }
}
