/*
 * Keeps all twelve arguments and both changed-flag words of one ShortcutToolWidgetSetting call, so
 * Compose can replay that call with whatever Composer it supplies. The integer second argument of
 * invoke is unboxed, but its value is ignored.
 */
package app.shortcut.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import app.widget3.WidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

// Recomposition entry that re-invokes ShortcutToolWidgetSetting with the captured arguments.
public final class ShortcutToolPageLambda implements Function2 {
    public final WidgetSettingViewModel widgetViewModel;
    public final WidgetViewModel viewModel;
    public final String name;
    public final PagerState pagerState;
    public final boolean isVip;
    public final String widgetFamily;
    public final boolean selected;
    public final String description;
    public final List widgets;
    public final ExploreItemData itemData;
    /**
     * Both callbacks come from the caller already built and are handed back unchanged on each
     * replay.
     */
    public final Function1 onSave;
    public final Function1 onRestore;
    /**
     * These are the two changed words the original call received; the second carries the flags for
     * the later parameters.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public ShortcutToolPageLambda(WidgetSettingViewModel widgetSettingViewModel, WidgetViewModel widgetViewModel, String str, PagerState pagerState, boolean z, String str2, boolean z2, String str3, List list, ExploreItemData exploreItemData, Function1 callback1, Function1 callback12, int i11, int i12) {
        this.widgetViewModel = widgetSettingViewModel;
        this.viewModel = widgetViewModel;
        this.name = str;
        this.pagerState = pagerState;
        this.isVip = z;
        this.widgetFamily = str2;
        this.selected = z2;
        this.description = str3;
        this.widgets = list;
        this.itemData = exploreItemData;
        this.onSave = callback1;
        this.onRestore = callback12;
        this.changedFlags = i11;
        this.changedFlags1 = i12;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is set on the first word only, which Compose reads as a forced recomposition. For
        // example, a stored 0 goes in as 1 and a stored 6 as 7. updateChangedFlags then adjusts
        // each word before it is passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        ShortcutToolKtKt.ShortcutToolWidgetSetting(this.widgetViewModel, this.viewModel, this.name, this.pagerState, this.isVip, this.widgetFamily, this.selected, this.description, this.widgets, this.itemData, this.onSave, this.onRestore, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
