/*
 * This is the restart lambda Compose runs to recompose BackgroundSelectorItem: it calls that
 * function again with the captured modifier, ints and flag, plus the composer it is given.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextRecompose3 implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final boolean $$default;
    public final int $$dirty1;
    public final Modifier $modifier;
    public final int $$changedFlags;

    public TextRecompose3(Modifier modifier, int i, int i2, boolean z, int i3) {
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$dirty1 = i2;
        this.$$default = z;
        this.$$changedFlags = i3;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is ignored; ORing 1 into the stored flags before updateChangedFlags
        // sets the force bit, so the call recomposes rather than skipping.
        SelectorsKt.BackgroundSelectorItem(this.$modifier, this.$$changed, this.$$dirty1, this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
