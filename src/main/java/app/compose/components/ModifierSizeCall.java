/*
 * Reruns one of the two wheel composables in WheelFunctions with the captured modifier, float and
 * long. Kind 0 targets wheel, and any other kind targets wheelAnimated.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierSizeCall implements Function2 {
    public final int kind;
    public final Modifier $index;
    public final float $count;
    public final long $selectedIndex;
    public final int $$changed;

    /**
     * The int before the last is the changed-flags value, and the last one only selects the
     * branch. Swapping them would pick the wrong composable and pass wrong flags.
     */
    public ModifierSizeCall(Modifier modifier, float f, long j, int i, int i2) {
        this.kind = i2;
        this.$index = modifier;
        this.$count = f;
        this.$selectedIndex = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is OR'd into the flags so the rerun is forced. The incoming int argument
                // is read only to unbox it.
                WheelFunctions.wheel(this.$index, this.$count, this.$selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                WheelFunctions.wheelAnimated(this.$index, this.$count, this.$selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
