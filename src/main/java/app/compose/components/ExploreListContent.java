/*
 * Replays one WidgetComponentsKt.widgetSettingPager call. The constructor stores the modifier, an
 * ExploreItemData, the pager state, the list, two booleans, two Function3 values, three Function1
 * values and three int masks, and invoke hands them back together with the Composer it receives.
 * The Integer argument is unboxed and dropped, so a non-Integer would fail the cast.
 */
package app.compose.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ExploreListContent implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final Function1 onItemLongClick;
    public final Function1 onItemClick;
    public final int flags;
    public final int changedFlags2;
    public final Function3 onLongClick;
    public final Function3 onClick;
    public final List list;
    public final PagerState state;
    public final ExploreItemData data;
    public final Function1 onLoadMore;
    public final boolean loading;
    public final boolean expanded;

    /**
     * The Function3 values land in onClick and onLongClick, and the Function1 values land in
     * onItemClick, onItemLongClick and onLoadMore, in parameter order.
     */
    public ExploreListContent(Modifier modifier, ExploreItemData exploreItemData, PagerState pagerState, List list, boolean z, boolean z2, Function3 modifierMaterializer, Function3 modifierMaterializer2, Function1 callback1, Function1 callback12, Function1 callback13, int i, int i2, int i3) {
        this.modifier = modifier;
        this.data = exploreItemData;
        this.state = pagerState;
        this.list = list;
        this.expanded = z;
        this.loading = z2;
        this.onClick = modifierMaterializer;
        this.onLongClick = modifierMaterializer2;
        this.onItemClick = callback1;
        this.onItemLongClick = callback12;
        this.onLoadMore = callback13;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // The first mask gets bit 0 set before updateChangedFlags, the second only goes through
        // updateChangedFlags, and flags is passed unchanged as the last argument.
        WidgetComponentsKt.widgetSettingPager(this.modifier, this.data, this.state, this.list, this.expanded, this.loading, this.onClick, this.onLongClick, this.onItemClick, this.onItemLongClick, this.onLoadMore, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.flags);
        return Unit.INSTANCE;
    }
}
