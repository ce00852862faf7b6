package com.bumptech.glide.load.resource.bitmap;

import android.app.Activity;

/**
 * R8 outline helper of the app for a newer platform call (API 27), kept under the package the
 * shrinker put it in. Callers check the API level first.
 */
public final class Api27Calls {

    private Api27Calls() {
    }

    /** Shows the activity over the lock screen and turns the screen on for it. */
    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
        activity.setTurnScreenOn(true);
    }
}
