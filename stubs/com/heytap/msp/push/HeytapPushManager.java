package com.heytap.msp.push;

import android.content.Context;

/**
 * Stand-in for OPPO's HeytapPush client (not on any registry). No OPPO push service is present, so
 * the device reports no push support and nothing registers.
 */
public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void init(Context context, String appKey) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    /** Nothing registered, so there is nothing to pause. */
    public static void pausePush() {
    }
}
