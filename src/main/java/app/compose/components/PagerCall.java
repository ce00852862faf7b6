/*
 * Captures every argument of one ListItemContent.pager call: modifier, padding, pager state, a
 * float, a list and two content functions. Compose can then rebuild that pager later by invoking
 * this object with a Composer.
 */
package app.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PagerCall implements Function2 {
    public final float $bg;
    public final int $$changed;
    public final PaddingValues $font;
    public final Modifier $isChecked;
    public final Function2 $items;
    public final Function3 $this_pager;
    public final List $value;
    public final PagerState $year;

    public PagerCall(Modifier modifier, PaddingValues paddingValues, PagerState pagerState, float f, List list, Function3 modifierMaterializer, Function2 function2, int i) {
        this.$isChecked = modifier;
        this.$font = paddingValues;
        this.$year = pagerState;
        this.$bg = f;
        this.$value = list;
        this.$this_pager = modifierMaterializer;
        this.$items = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments are passed in constructor order, not field-name order: $isChecked is the
        // modifier, $year the PagerState and $value the list. The flags get bit 0 set to force the
        // call, and the Composer's int argument is unused.
        ListItemContent.pager(this.$isChecked, this.$font, this.$year, this.$bg, this.$value, this.$this_pager, this.$items, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
