/*
 * Captures all arguments of one WidgetComponentsKt.widgetSettingPanel call and replays it when
 * invoked with a Composer and an Integer. The fields hold the modifier, the pager state, three
 * texts, the item list, three booleans, two Function3 values, one ExploreItemData, three Function1
 * callbacks and two changed masks. The constructor sets all of them once, and invoke forwards them
 * in a fixed order.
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

public final class ExploreCardContent implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final Function1 onClose;
    public final Function1 onRetry;
    public final Function1 onItemClick;
    public final String subtitle;
    public final PagerState state;
    public final Modifier modifier;
    public final String description;
    public final Function3 onClick;
    public final boolean expanded;
    public final boolean loading;
    public final String title;
    public final boolean visible;
    public final Function3 onLongClick;
    public final List items;
    public final ExploreItemData item;

    /**
     * Parameters map to fields by position. The booleans go in visible, expanded, loading order
     * and the Function1 values in onItemClick, onRetry, onClose order, so reordering these
     * parameters changes what the panel receives.
     */
    public ExploreCardContent(Modifier modifier, String str, PagerState pagerState, String str2, String str3, List list, boolean z, boolean z2, boolean z3, Function3 modifierMaterializer, Function3 modifierMaterializer2, ExploreItemData exploreItemData, Function1 callback1, Function1 callback12, Function1 callback13, int i, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.state = pagerState;
        this.subtitle = str2;
        this.description = str3;
        this.items = list;
        this.visible = z;
        this.expanded = z2;
        this.loading = z3;
        this.onClick = modifierMaterializer;
        this.onLongClick = modifierMaterializer2;
        this.item = exploreItemData;
        this.onItemClick = callback1;
        this.onRetry = callback12;
        this.onClose = callback13;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Both masks go through updateChangedFlags, but only the first gets bit 0 set, which
        // Compose reads as a forced call.
        WidgetComponentsKt.widgetSettingPanel(this.modifier, this.title, this.state, this.subtitle, this.description, this.items, this.visible, this.expanded, this.loading, this.onClick, this.onLongClick, this.item, this.onItemClick, this.onRetry, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
