/*
 * Returns the ordinals of ten ColorSpace.Named constants and wraps the Bitmap.createBitmap
 * overload that accepts a ColorSpace. The ordinals let callers map named platform color spaces to
 * plain ints.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class OooO0OO_2 {
    public static int cieXyzOrdinal() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // The null first argument is the DisplayMetrics, so the bitmap takes no density from a
        // display. The platform throws IllegalArgumentException when width or height is zero or
        // negative.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static int dciP3Ordinal() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static int displayP3Ordinal() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static int extendedSrgbOrdinal() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static int ntsc1953Ordinal() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static int linearExtendedSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static int linearSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static int srgbOrdinal() {
        return ColorSpace.Named.SRGB.ordinal();
    }

    public static int proPhotoRgbOrdinal() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }

    public static int smpteCOrdinal() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }
}
