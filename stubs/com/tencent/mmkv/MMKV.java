// Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv). The registry serves its AAR, but the
// store lives in a native library (libmmkv.so, Android ABIs only) that cannot load on the host JVM the
// tests run on. This class keeps MMKV's calling contract for the members the app calls (AppPrefs and the
// widget/settings code through it) and stores the values in the app's SharedPreferences, one file per
// mmap id ("mmkv.default" for defaultMMKV). As in MMKV, a value is read back by whatever type the caller
// asks for (numbers convert, a value of another kind gives the default); byte arrays are kept as Base64.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static Context appContext;
    private static MMKV defaultInstance;

    private final String mmapId;

    private MMKV(String mmapId) {
        this.mmapId = mmapId;
    }

    // Looked up on each call (the context keeps the file open), so the store follows the context the
    // latest initialize gave.
    private SharedPreferences store() {
        return appContext.getSharedPreferences(mmapId, Context.MODE_PRIVATE);
    }

    /** Must run before any instance is asked for, as in MMKV (the app does it in Application.onCreate). */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** The process-wide default store; mode and crypt key are MMKV's (no encryption here). */
    public static synchronized MMKV defaultMMKV(int mode, String cryptKey) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(DEFAULT_MMAP_ID);
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        store().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        store().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        store().edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = store().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = store().getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = store().getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    private float decodeFloat(String key, float defaultValue) {
        Object value = store().getAll().get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = store().getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    private byte[] decodeBytes(String key, byte[] defaultValue) {
        String value = decodeString(key, null);
        return value != null ? Base64.decode(value, Base64.NO_WRAP) : defaultValue;
    }

    // MMKV's SharedPreferences-style members: the same store().
    public String getString(String key, String defaultValue) { return decodeString(key, defaultValue); }

    public boolean getBoolean(String key, boolean defaultValue) { return decodeBool(key, defaultValue); }

    public long getLong(String key, long defaultValue) { return decodeLong(key, defaultValue); }

    public int getInt(String key, int defaultValue) { return decodeInt(key, defaultValue); }

    public float getFloat(String key, float defaultValue) { return decodeFloat(key, defaultValue); }

    public byte[] getBytes(String key, byte[] defaultValue) { return decodeBytes(key, defaultValue); }

    public MMKV putString(String key, String value) { encode(key, value); return this; }

    public MMKV putBoolean(String key, boolean value) { encode(key, value); return this; }

    public MMKV putLong(String key, long value) { encode(key, value); return this; }

    public MMKV putInt(String key, int value) { encode(key, value); return this; }

    public MMKV putFloat(String key, float value) {
        store().edit().putFloat(key, value).apply();
        return this;
    }

    public MMKV putBytes(String key, byte[] value) {
        encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
        return this;
    }

    public MMKV remove(String key) {
        store().edit().remove(key).apply();
        return this;
    }
}
