package com.bumptech.glide.load.resource.drawable;

import android.view.WindowManager;

/**
 * R8 outline helper of the app for a newer platform field (API 28), kept under the package the
 * shrinker put it in. Callers check the API level first.
 */
public final class Api28Calls {

    private Api28Calls() {
    }

    /** Lets the window draw into the display cutout on the short edges (full screen on notched screens). */
    public static void useShortEdgesCutout(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
