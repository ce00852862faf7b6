/*
 * Holds the arguments of one CircleColorSelectorItem call so that Compose can run it again. When
 * invoked with a Composer, it calls the item again with the same modifier, two long values,
 * boolean and flags.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorCall implements Function2 {
    public final Modifier $isChecked;
    public final long $bg;
    public final long $color;
    public final boolean $$changed;
    public final int $$dirty;

    public ColorCall(Modifier modifier, long j, long j2, boolean z, int i) {
        this.$isChecked = modifier;
        this.$bg = j;
        this.$color = j2;
        this.$$changed = z;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is unboxed but not used. The stored flags get bit 0 set, which Compose
        // reads as a forced recomposition, and are then normalised by updateChangedFlags.
        SelectorsKt.CircleColorSelectorItem(this.$isChecked, this.$bg, this.$color, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
