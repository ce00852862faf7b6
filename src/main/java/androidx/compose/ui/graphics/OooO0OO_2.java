package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * Returns ordinals of platform ColorSpace.Named constants and wraps bitmap creation with an
 * explicit color space.
 */
public abstract class OooO0OO_2 {
    public static int OooO00o() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    /**
     * Passes null display metrics, so the bitmap gets the platform default density; config, alpha
     * flag and color space go through unchanged.
     */
    public static Bitmap OooO0Oo(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static int OooOO0o() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static int OooOOOo() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    /**
     * EXTENDED_SRGB and LINEAR_EXTENDED_SRGB are separate constants with distinct ordinals.
     */
    public static int OooOOo() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static int OooOo() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static int OooOo00() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static int OooOo0O() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static int OooOoO() {
        return ColorSpace.Named.SRGB.ordinal();
    }

    public static int OooOoo0() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }

    public static int OooOooO() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }
}
