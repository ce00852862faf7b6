/*
 * Restart callback for the widget birthday setting composable: it captures the sixteen arguments
 * of one call and repeats the call with the same values when Compose restarts that scope. invoke
 * reads the composer from its first argument. It then rebuilds the two changed-flag words from the
 * stored ones before passing everything through.
 */
package app.birth;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.widget3.WidgetViewModel;
import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class BirthScreenInvoker2 implements Function2 {
    public final boolean $expanded;
    public final boolean $initialize;
    public final boolean $enabled;
    public final ExploreItemData $item;
    public final List $items;
    public final WidgetViewModel $mainViewModel;
    public final Function1 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onLongClick;
    public final PagerState $pagerState;
    public final String $subTitle;
    public final String $subtitle;
    public final String $title;
    public final int $value;
    /**
     * $value_1 and $value_2 hold the two changed-flag words of the original call, not parameter
     * values; $value, by contrast, is an ordinary int argument passed through as is.
     */
    public final int $value_1;
    public final int $value_2;

    public BirthScreenInvoker2(WidgetViewModel widgetViewModel, String str, PagerState pagerState, String str2, String str3, List list, int i, boolean z, boolean z2, boolean z3, Function1 callback1, ExploreItemData exploreItemData, Function1 callback12, Function1 callback13, int i2, int i3) {
        this.$mainViewModel = widgetViewModel;
        this.$title = str;
        this.$pagerState = pagerState;
        this.$subTitle = str2;
        this.$subtitle = str3;
        this.$items = list;
        this.$value = i;
        this.$initialize = z;
        this.$expanded = z2;
        this.$enabled = z3;
        this.$onClick = callback1;
        this.$item = exploreItemData;
        this.$onLongClick = callback12;
        this.$onDismiss = callback13;
        this.$value_1 = i2;
        this.$value_2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 set to force recomposition, for example 8 becomes 9;
        // the second word goes through updateChangedFlags without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$value_1 | 1);
        WidgetViewModel widgetViewModel = this.$mainViewModel;
        String str = this.$title;
        PagerState pagerState = this.$pagerState;
        String str2 = this.$subTitle;
        String str3 = this.$subtitle;
        List list = this.$items;
        int i = this.$value;
        // The argument order must match the target's signature exactly: the composer follows the
        // fourteen captured values, and both flag words come last.
        BirthKt.BirthWidgetSetting(widgetViewModel, str, pagerState, str2, str3, list, i, this.$initialize, this.$expanded, this.$enabled, this.$onClick, this.$item, this.$onLongClick, this.$onDismiss, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.$value_2));
        return Unit.INSTANCE;
    }
}
