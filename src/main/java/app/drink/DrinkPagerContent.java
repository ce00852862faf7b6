/*
 * Acts as the restart block for DrinkWidgetSetting: it captures every argument of one call and,
 * when Compose re-runs that scope with a composer, calls DrinkWidgetSetting again with the same
 * values. No field changes after the constructor sets it, so each re-run sees identical arguments
 * apart from the composer and the adjusted flags.
 */
package app.drink;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrinkPagerContent implements Function2 {
    public final int changedFlags2;
    public final int changedFlags;
    public final boolean enabled;
    public final boolean expanded;
    public final List items;
    public final Function1 onAction;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final int pageCount;
    public final int pageIndex;
    public final PagerState pagerState;
    public final int selectedPage;
    public final ExploreItemData data;

    /**
     * The parameters index, changed2 and flags are stored as pageIndex, pageCount and
     * selectedPage, and changed3 and flags2 become the two changed-flag words.
     */
    public DrinkPagerContent(ExploreItemData data, PagerState pagerState, List items, int index, int changed2, int flags, boolean enabled, boolean expanded, Function1 onAction, Function1 onConfirm, Function1 onDismiss, Function1 onSelect, Function1 onToggle, int changed3, int flags2) {
        this.data = data;
        this.pagerState = pagerState;
        this.items = items;
        this.pageIndex = index;
        this.pageCount = changed2;
        this.selectedPage = flags;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.changedFlags = changed3;
        this.changedFlags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object value) {
        Composer composer = (Composer) composerObj;
        ((Integer) value).intValue();
        // OR-ing in the lowest bit marks the re-run as forced, and updateChangedFlags adjusts the
        // stored flags for a call made from the restart scope instead of from the parent.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second flag word is adjusted the same way but without the forced bit.
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        DrinkSettingKt.DrinkWidgetSetting(data, pagerState, items, pageIndex, pageCount, selectedPage, enabled, expanded, onAction, onConfirm, onDismiss, onSelect, onToggle, composer, updated, updated2);
        return Unit.INSTANCE;
    }
}
