/*
 * Reruns one of three selector-item composables that share one parameter list (modifier, long,
 * boolean, flags). kind chooses which one invoke calls back into with the captured values.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationToggle implements Function2 {
    public final int kind;
    public final Modifier $progress;
    public final long $bg;
    public final boolean $$changed;
    public final int $$dirty;

    /**
     * kind is the last constructor argument but decides the target: 0 is the circle text item, 1
     * the circle drawable item, and any other value the square color item.
     */
    public DurationToggle(Modifier modifier, long j, boolean z, int i, int i2) {
        this.kind = i2;
        this.$progress = modifier;
        this.$bg = j;
        this.$$changed = z;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Every branch forces the rerun by setting bit 0 of the stored flags before
                // updateChangedFlags. The Composer's own int argument is ignored.
                SelectorsKt.CircleTextSelectorItem(this.$progress, this.$bg, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 1:
                SelectorsKt.CircleDrawableSelectorItem(this.$progress, this.$bg, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                SelectorsKt.SquareColorSelectorItem(this.$progress, this.$bg, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
