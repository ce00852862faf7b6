package app.socket;

import android.util.Log;

/**
 * Log of the socket.io connection listeners (ConnectListener, ErrorListener ...): each listener
 * reads LOG_LEVEL, then writes its line with log() or, for failures, logError() with the cause.
 */
public final class SocketLog {
    public static final String TAG = "SocketLog";

    /** Lowest android.util.Log priority written. */
    public static final int LOG_LEVEL = Log.DEBUG;

    private SocketLog() {
    }

    public static void log(String message) {
        if (LOG_LEVEL <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static void logError(String message, Throwable cause) {
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(TAG, message, cause);
        }
    }
}
