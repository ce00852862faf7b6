package com.google.android.gms.internal.play_billing;

import com.google.android.exoplayer2.util.Log;

/**
 * R8 outline helpers of the app (a trace message end, a warning log), kept under the package the
 * shrinker put them in. Each argument list is the callers'.
 */
public final class OooO00o_2 {

    private OooO00o_2() {
    }

    /** Ends the message: builder + separator + value. */
    public static String OooO0oO(Object value, String separator, StringBuilder builder) {
        builder.append(separator);
        builder.append(value);
        return builder.toString();
    }

    /** Logs message + value as a warning under tag. */
    public static void logWarning(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
