package com.loc;

import android.graphics.RenderNode;
import android.view.Window;

/**
 * R8 outline helpers of the app for newer platform calls (render nodes, API 29; window contrast,
 * API 29), kept under the package the shrinker put them in. Callers check the API level first.
 */
public final class Api29Calls {

    private Api29Calls() {
    }

    /** A new render node for the blur. */
    public static RenderNode newBlurRenderNode() {
        return new RenderNode("RenderEffectBlur");
    }

    /** Sizes the node to width x height at the origin. */
    public static void setNodeSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    /** Lets the transparent navigation bar stay transparent (no contrast scrim). */
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
