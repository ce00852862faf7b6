package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Adapts a platform ColorSpace to DoubleFunction, handing each input and the stored space to one
 * of two ColorSpaceVerificationHelper methods.
 */
public final class OooOO0O_2 implements DoubleFunction {
    public final int OooO0oO;
    public final ColorSpace OooO0oo;

    public OooOO0O_2(int kind, ColorSpace colorSpace) {
        this.OooO0oO = kind;
        this.OooO0oo = colorSpace;
    }

    @Override
    public final double invoke(double d) {
        // Only kind 0 reaches OooO0Oo; every other value, negatives included, falls through to
        // OooO00o.
        switch (this.OooO0oO) {
            case 0:
                return ColorSpaceVerificationHelper.OooO0Oo(this.OooO0oo, d);
            default:
                return ColorSpaceVerificationHelper.OooO00o(this.OooO0oo, d);
        }
    }
}
