package com.bumptech.glide.load.resource.drawable;

import android.view.WindowManager;

/**
 * R8 outline of an API 28 call, in the library package R8 chose (BaseActivity calls it on P and
 * above): lets the window lay out into the display cutout on the short edges.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static void OooOO0o(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
