package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

/**
 * Thin wrappers over platform graphics and view calls, plus more BlendMode ordinals; no state is
 * kept.
 */
public abstract class OooO0O0_2 {
    public static int OooO0O0() {
        return android.graphics.BlendMode.SRC.ordinal();
    }

    /**
     * Builds a new filter on every call; color is a packed ARGB int as the platform constructor
     * expects.
     */
    public static android.graphics.BlendModeColorFilter OooO0o0(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    // Intentionally does nothing.
    public static void OooO0oO() {
    }

    /**
     * Forwards straight to the RenderNode; no range check is done here.
     */
    public static void OooOO0(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    /**
     * Turns off automatic force-dark for this view only; child views keep their own setting.
     */
    public static void OooOO0O(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Ordinal of MULTIPLY in the platform enum, comparable only with other ordinals from that same
     * enum.
     */
    public static int OooOOOO() {
        return android.graphics.BlendMode.MULTIPLY.ordinal();
    }

    public static int OooOOo() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }

    public static int OooOOo0() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }

    public static int OooOOoo() {
        return android.graphics.BlendMode.SRC_ATOP.ordinal();
    }

    public static int OooOo() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }

    public static int OooOo0() {
        return android.graphics.BlendMode.XOR.ordinal();
    }

    public static int OooOo00() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }

    public static int OooOo0O() {
        return android.graphics.BlendMode.PLUS.ordinal();
    }

    public static int OooOo0o() {
        return android.graphics.BlendMode.HUE.ordinal();
    }

    public static int OooOoO() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }

    public static int OooOoO0() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }

    public static int OooOoOO() {
        return android.graphics.BlendMode.DST.ordinal();
    }

    public static int OooOoo() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }

    public static int OooOoo0() {
        return android.graphics.BlendMode.SRC_OVER.ordinal();
    }

    public static int OooOooO() {
        return android.graphics.BlendMode.DST_IN.ordinal();
    }
}
