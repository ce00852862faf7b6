/*
 * Reruns SelectorsKt.CommonSelectorItem. It holds that composable's modifier, boolean, two longs,
 * two rounded-corner shapes and content function, and replays them with the Composer it is given.
 */
package app.compose.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShapeCall implements Function2 {
    public final long $bg;
    public final boolean $$changed;
    public final int $$dirty;
    public final int $$dirty1;
    public final Function3 $content;
    public final long $progress;
    public final RoundedCornerShape $shape;
    public final RoundedCornerShape $shape2;
    public final Modifier $this_commonSelectorItem;

    /**
     * $progress receives the first long and $bg the second, and CommonSelectorItem sees them in
     * that order.
     */
    public ShapeCall(Modifier modifier, boolean z, long j, long j2, RoundedCornerShape roundedCornerShape, RoundedCornerShape roundedCornerShape2, Function3 modifierMaterializer, int i, int i2) {
        this.$this_commonSelectorItem = modifier;
        this.$$changed = z;
        this.$progress = j;
        this.$bg = j2;
        this.$shape = roundedCornerShape;
        this.$shape2 = roundedCornerShape2;
        this.$content = modifierMaterializer;
        this.$$dirty = i;
        this.$$dirty1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Two ints follow the Composer. $$dirty becomes the changed flags with bit 0 set to force
        // the rerun, while $$dirty1 is passed unchanged as the trailing int. Swapping the two
        // constructor ints would mix up their roles.
        SelectorsKt.CommonSelectorItem(this.$this_commonSelectorItem, this.$$changed, this.$progress, this.$bg, this.$shape, this.$shape2, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$dirty1);
        return Unit.INSTANCE;
    }
}
