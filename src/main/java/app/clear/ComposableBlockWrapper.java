/*
 * Holds the arguments of a PurchaseVipScreenKt.BackButton call and replays that call whenever
 * Compose invokes it with a Composer, so the button can be recomposed with its original block,
 * flags and changed bits.
 */
package app.clear;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposableBlockWrapper implements Function2 {
    public final Function0 $block;
    public final boolean $enabled;
    public final boolean $visible;
    public final int $changed;

    public ComposableBlockWrapper(Function0 function0, boolean z, boolean z2, int i) {
        this.$block = function0;
        this.$enabled = z;
        this.$visible = z2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the captured changed mask is set before updateChangedFlags, so each
        // replay passes a recomputed mask rather than the raw one.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PurchaseVipScreenKt.BackButton(this.$block, this.$enabled, this.$visible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
