package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

/**
 * Static forwarders over platform graphics calls. Sixteen methods return BlendMode ordinals, which
 * complete the set started in the sibling helper class. One method builds a BlendModeColorFilter
 * from a packed color int and a BlendMode. Another sets a RenderNode's camera distance, and one
 * turns off force dark for a View. Nothing is stored between calls, so each method stands alone.
 */
public abstract class OooO0O0_2 {
    public static int srcOrdinal() {
        return android.graphics.BlendMode.SRC.ordinal();
    }

    /**
     * The color is a packed ARGB int, as android.graphics.Color uses; a new filter object is built
     * on every call.
     */
    public static android.graphics.BlendModeColorFilter newBlendModeColorFilter(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    // Intentionally does nothing.
    public static void doNothing() {
    }

    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void disallowForceDark(View view) {
        // Passing false keeps the platform from darkening this view's content automatically, even
        // when force dark applies to the app.
        view.setForceDarkAllowed(false);
    }

    /**
     * Like the other ordinal getters, this yields the enum's declaration index on the running
     * platform, not a stable constant.
     */
    public static int multiplyOrdinal() {
        return android.graphics.BlendMode.MULTIPLY.ordinal();
    }

    public static int dstOutOrdinal() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }

    public static int srcOutOrdinal() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }

    public static int srcAtopOrdinal() {
        return android.graphics.BlendMode.SRC_ATOP.ordinal();
    }

    public static int saturationOrdinal() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }

    public static int xorOrdinal() {
        return android.graphics.BlendMode.XOR.ordinal();
    }

    public static int dstAtopOrdinal() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }

    public static int plusOrdinal() {
        return android.graphics.BlendMode.PLUS.ordinal();
    }

    public static int hueOrdinal() {
        return android.graphics.BlendMode.HUE.ordinal();
    }

    public static int luminosityOrdinal() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }

    public static int colorOrdinal() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }

    public static int dstOrdinal() {
        return android.graphics.BlendMode.DST.ordinal();
    }

    public static int srcInOrdinal() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }

    public static int srcOverOrdinal() {
        return android.graphics.BlendMode.SRC_OVER.ordinal();
    }

    public static int dstInOrdinal() {
        return android.graphics.BlendMode.DST_IN.ordinal();
    }
}
