package com.bumptech.glide.load.resource.bitmap;

import android.app.Activity;

/**
 * R8 outline helper of the app for a newer platform call (API 27), kept under the package the
 * shrinker put it in. Callers check the API level first.
 */
public final class OooO00o_2 {

    private OooO00o_2() {
    }

    /** Shows the activity over the lock screen and turns the screen on for it. */
    public static void OooO0oO(Activity activity) {
        activity.setShowWhenLocked(true);
        activity.setTurnScreenOn(true);
    }
}
