/*
 * Restart callback for the SubmitWidgetContent composable. Compose calls it with a Composer and a
 * flag word when the card must recompose. It replays the call with the modifier, item, state flags
 * and click handlers captured at the original invocation.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeExploreItemCard implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final boolean $expanded;
    public final boolean $highlighted;
    public final Function1 $onClick;
    public final Function0 $onLongClick;
    public final boolean $selected;
    public final ExploreItemData $item;
    public final Modifier $modifier;

    public RecomposeExploreItemCard(Modifier modifier, ExploreItemData exploreItemData, boolean z, boolean z2, boolean z3, boolean z4, Function1 function1, Function0 function0, int i) {
        this.$modifier = modifier;
        this.$item = exploreItemData;
        this.$selected = z;
        this.$enabled = z2;
        this.$highlighted = z3;
        this.$expanded = z4;
        this.$onClick = function1;
        this.$onLongClick = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing 1 into $changed sets the force bit, so the replayed call cannot skip.
        // updateChangedFlags then adjusts the captured per-parameter bits before they reach
        // SubmitWidgetContent.
        SubmitKt.SubmitWidgetContent(this.$modifier, this.$item, this.$selected, this.$enabled, this.$highlighted, this.$expanded, this.$onClick, this.$onLongClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
