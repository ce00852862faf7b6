package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi MiPush's client (MiPush is not on any registry). No MiPush service runs, so
 * there is no registration to undo.
 */
public final class MiPushClient {
    private MiPushClient() {
    }

    public static void unregisterPush(Context context) {
    }
}
