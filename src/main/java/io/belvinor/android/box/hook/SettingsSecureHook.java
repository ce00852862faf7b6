/*
 * Answers Settings.Secure string lookups by passing every key through to the system, except
 * android_id, which comes from a value cached once by load.
 */
package io.belvinor.android.box.hook;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Keep;

@Keep
public class SettingsSecureHook {
    private static String androidId;

    public static String getString(ContentResolver contentResolver, String str) {
        if (!"android_id".equals(str)) {
            return Settings.Secure.getString(contentResolver, str);
        }
        String str2 = androidId;
        // Before load has run, or if the system returned null for android_id, this yields an empty
        // string.
        return str2 == null ? "" : str2;
    }

    @SuppressLint({"HardwareIds"})
    public static void load(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
