package androidx.compose.ui.graphics;

/**
 * Each method returns the ordinal of one platform BlendMode constant, so callers get a plain int
 * they can compare or switch on without holding the enum. Ordinals follow declaration order in the
 * platform enum.
 */
public abstract class OooO00o_2 {
    public static int OooO00o() {
        return android.graphics.BlendMode.MODULATE.ordinal();
    }

    public static int OooO0Oo() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }

    /**
     * Value matches BlendMode.DST_OVER's position in the platform enum, not any Compose-side blend
     * mode index.
     */
    public static int OooO0o() {
        return android.graphics.BlendMode.DST_OVER.ordinal();
    }

    public static int OooO0oo() {
        return android.graphics.BlendMode.DIFFERENCE.ordinal();
    }

    public static int OooOO0() {
        return android.graphics.BlendMode.EXCLUSION.ordinal();
    }

    public static int OooOOOO() {
        return android.graphics.BlendMode.SCREEN.ordinal();
    }

    public static int OooOOo0() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }

    public static int OooOOoo() {
        return android.graphics.BlendMode.DARKEN.ordinal();
    }

    public static int OooOo0() {
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }

    public static int OooOo0o() {
        return android.graphics.BlendMode.COLOR_DODGE.ordinal();
    }

    public static int OooOoO0() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }

    public static int OooOoOO() {
        return android.graphics.BlendMode.HARD_LIGHT.ordinal();
    }

    public static int OooOoo() {
        return android.graphics.BlendMode.SOFT_LIGHT.ordinal();
    }
}
