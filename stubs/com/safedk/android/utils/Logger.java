package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for the logger of SafeDK, the ad-quality instrumentation that AppLovin's build plugin
 * weaves into the code (not published on any registry). It writes the call traces to logcat.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }

    /** The bridges' tagged form: writes the message under the given tag. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
