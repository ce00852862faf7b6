/*
 * Restart callback for the SubmitWidget composable row. When Compose asks the row to recompose, it
 * replays the call with the captured item, selection and enabled flags and four callbacks: click,
 * long click, edit and share.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeExploreItemRow implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final ExploreItemData $item;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final Function1 $onEdit;
    public final Function1 $onLongClick;
    public final Function1 $onShare;
    public final boolean $selected;

    public RecomposeExploreItemRow(Modifier modifier, ExploreItemData exploreItemData, boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.$modifier = modifier;
        this.$item = exploreItemData;
        this.$selected = z;
        this.$enabled = z2;
        this.$onClick = function1;
        this.$onLongClick = function12;
        this.$onEdit = function13;
        this.$onShare = function14;
        // $changed is the flag word that is forced and updated on restart. $changed1 is passed
        // through to SubmitWidget untouched.
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the first flag word gets the force bit (changed | 1) and updateChangedFlags. The
        // second goes in exactly as captured.
        SubmitKt.SubmitWidget(this.$modifier, this.$item, this.$selected, this.$enabled, this.$onClick, this.$onLongClick, this.$onEdit, this.$onShare, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
