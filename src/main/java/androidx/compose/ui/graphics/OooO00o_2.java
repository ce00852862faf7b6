/*
 * Each method returns the zero-based position of one platform BlendMode constant, thirteen in all,
 * so callers can compare or switch on plain ints instead of handling the BlendMode type. The
 * values come from the running platform's enum declaration order, so they are meant to be matched
 * against other ordinals read the same way rather than against hard-coded numbers.
 */
package androidx.compose.ui.graphics;

public abstract class OooO00o_2 {
    public static int modulateOrdinal() {
        return android.graphics.BlendMode.MODULATE.ordinal();
    }

    /**
     * The value is read from the platform enum on every call, not cached.
     */
    public static int clearOrdinal() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }

    public static int dstOverOrdinal() {
        return android.graphics.BlendMode.DST_OVER.ordinal();
    }

    public static int differenceOrdinal() {
        return android.graphics.BlendMode.DIFFERENCE.ordinal();
    }

    public static int exclusionOrdinal() {
        return android.graphics.BlendMode.EXCLUSION.ordinal();
    }

    public static int screenOrdinal() {
        return android.graphics.BlendMode.SCREEN.ordinal();
    }

    public static int overlayOrdinal() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }

    public static int darkenOrdinal() {
        return android.graphics.BlendMode.DARKEN.ordinal();
    }

    public static int lightenOrdinal() {
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }

    public static int colorDodgeOrdinal() {
        return android.graphics.BlendMode.COLOR_DODGE.ordinal();
    }

    public static int colorBurnOrdinal() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }

    public static int hardLightOrdinal() {
        return android.graphics.BlendMode.HARD_LIGHT.ordinal();
    }

    public static int softLightOrdinal() {
        return android.graphics.BlendMode.SOFT_LIGHT.ordinal();
    }
}
