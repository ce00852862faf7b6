package cn.jiguang.commons.log;

import android.util.Log;

/**
 * Stand-in for JCore's (JPush core SDK, not served) common-module logger: writes to logcat under
 * the caller's tag.
 */
public final class JLogger {
    private JLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
