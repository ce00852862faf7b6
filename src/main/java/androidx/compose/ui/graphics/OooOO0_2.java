package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to DoubleUnaryOperator, passing each operand and the stored function
 * to one of two ColorSpaceVerificationHelper methods.
 */
public final class OooOO0_2 implements DoubleUnaryOperator {
    public final int OooO00o;
    public final Function1 OooO0O0;

    /**
     * The function comes first and the kind second, which is the reverse order of OooOO0O_2's
     * constructor.
     */
    public OooOO0_2(Function1 callback1, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = callback1;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Kind 0 selects OooO0O0; any other kind uses OooO0OO.
        switch (this.OooO00o) {
            case 0:
                return ColorSpaceVerificationHelper.OooO0O0(this.OooO0O0, d);
            default:
                return ColorSpaceVerificationHelper.OooO0OO(this.OooO0O0, d);
        }
    }
}
