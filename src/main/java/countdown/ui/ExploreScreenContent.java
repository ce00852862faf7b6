/*
 * Re-runs CharGenerator.exploreScreen with the view model, pager state, three strings, tags, three
 * flags, item data and three callbacks captured at creation, on the composer passed to invoke. Its
 * thirteen parameters need two changed-flag words, and only the first word gets the force bit. The
 * int passed to invoke is not used.
 */
package countdown.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import app.widget3.WidgetViewModel;

import app.logging.CharGenerator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExploreScreenContent implements Function2 {
    public final /* synthetic */ int $changed;
    /**
     * Flags for the parameters beyond the first word; they are passed on without the force bit.
     */
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ WidgetViewModel uiState;
    public final /* synthetic */ String title;
    public final /* synthetic */ PagerState pagerState;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String description;
    public final /* synthetic */ List tags;
    public final /* synthetic */ boolean isSelected;
    public final /* synthetic */ boolean isExpanded;
    public final /* synthetic */ boolean isEnabled;
    public final /* synthetic */ ExploreItemData itemData;
    public final /* synthetic */ Function1 onItemClick;
    public final /* synthetic */ Function1 onPageChange;
    public final /* synthetic */ Function0 onRefresh;

    public /* synthetic */ ExploreScreenContent(WidgetViewModel widgetViewModel, String str, PagerState pagerState, String str2, String str3, List list, boolean z, boolean z2, boolean z3, ExploreItemData exploreItemData, Function1 callback1, Function1 callback12, Function0 function0, int i, int i2) {
        this.uiState = widgetViewModel;
        this.title = str;
        // The pager state is held by reference, so page changes made through it after capture are
        // what exploreScreen sees.
        this.pagerState = pagerState;
        this.subtitle = str2;
        this.description = str3;
        this.tags = list;
        this.isSelected = z;
        this.isExpanded = z2;
        this.isEnabled = z3;
        this.itemData = exploreItemData;
        this.onItemClick = callback1;
        this.onPageChange = callback12;
        this.onRefresh = function0;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        WidgetViewModel widgetViewModel = this.uiState;
        String str = this.title;
        PagerState pagerState = this.pagerState;
        String str2 = this.subtitle;
        String str3 = this.description;
        List list = this.tags;
        boolean z = this.isSelected;
        boolean z2 = this.isExpanded;
        boolean z3 = this.isEnabled;
        ExploreItemData exploreItemData = this.itemData;
        Function1 callback1 = this.onItemClick;
        Function1 callback12 = this.onPageChange;
        Function0 function0 = this.onRefresh;
        // Only the first word gets bit 0, the force marker. For example, a $changed of 0 becomes 1
        // while a $changed1 of 0 stays 0, before each goes through updateChangedFlags.
        int $default = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        int $default2 = RecomposeScopeImplKt.updateChangedFlags($changed1);
        // Arguments follow constructor order and end with the composer and the two adjusted flag
        // words.
        CharGenerator.exploreScreen(widgetViewModel, str, pagerState, str2, str3, list, z, z2, z3, exploreItemData, callback1, callback12, function0, composer, $default, $default2);
        return Unit.INSTANCE;
    }
}
