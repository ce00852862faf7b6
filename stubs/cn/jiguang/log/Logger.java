package cn.jiguang.log;

import android.util.Log;

/**
 * Stand-in for JCore's (JPush core SDK, not served) logger: writes to logcat under the caller's
 * tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
