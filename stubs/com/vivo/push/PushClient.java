package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for vivo Push's client (not on any registry). No vivo push service is present, so the
 * device reports no support and nothing registers.
 */
public final class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public boolean isSupport() {
        return false;
    }
    /** Turning push off: without a vivo push service nothing is registered, so nothing is reported. */
    public void turnOffPush(IPushActionListener listener) {
    }
}
