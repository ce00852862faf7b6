package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

/**
 * Reads the value range of a platform ColorSpace's first component and returns the ordinals of six
 * ColorSpace.Named constants.
 */
public abstract class OooO_2 {
    public static float firstComponentMin(ColorSpace colorSpace) {
        // Component index 0 is the first channel, for example red in an RGB space or L in CIE Lab.
        return colorSpace.getMinValue(0);
    }

    public static int acesOrdinal() {
        return ColorSpace.Named.ACES.ordinal();
    }

    /**
     * Pairs with firstComponentMin to give the closed range allowed for component 0.
     */
    public static float firstComponentMax(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static int acescgOrdinal() {
        return ColorSpace.Named.ACESCG.ordinal();
    }

    public static int bt2020Ordinal() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static int bt709Ordinal() {
        return ColorSpace.Named.BT709.ordinal();
    }

    public static int adobeRgbOrdinal() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    public static int cieLabOrdinal() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }
}
