package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

/**
 * Channel 0 range queries and more ColorSpace.Named ordinals.
 */
public abstract class OooO_2 {
    /**
     * Lower bound of component 0 only; other components may have different ranges.
     */
    public static float OooO0O0(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    public static int OooO0OO() {
        return ColorSpace.Named.ACES.ordinal();
    }

    /**
     * Upper bound of component 0, paired with the minimum above.
     */
    public static float OooOO0o(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static int OooOOO0() {
        return ColorSpace.Named.ACESCG.ordinal();
    }

    public static int OooOOo0() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static int OooOo() {
        return ColorSpace.Named.BT709.ordinal();
    }

    public static int OooOo0() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    public static int OooOoOO() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }
}
