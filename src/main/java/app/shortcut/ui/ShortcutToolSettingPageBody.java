/*
 * Composable body of the shortcut tool setting page that turns state into arguments for
 * ShortcutToolWidgetSetting. It reads the selected, forced-VIP and item states and works out
 * whether the widget is locked behind VIP. It remembers a save callback and a restore callback,
 * each rebuilt only when its own inputs change. It then forwards these together with the captured
 * names, pager state and widget list.
 */
package app.shortcut.ui;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import app.widget3.WidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ShortcutToolSettingPageBody implements Function2 {
    public final WidgetSettingViewModel settingViewModel;
    public final WidgetViewModel viewModel;
    public final String name;
    public final PagerState pagerState;
    public final String appName;
    public final String description;
    public final List widgetList;
    public final State widgetState;
    public final Context context;
    public final State restoreState;
    public final State selectedState;
    public final State needVipState;
    public final State itemState;

    public ShortcutToolSettingPageBody(WidgetSettingViewModel widgetSettingViewModel, WidgetViewModel widgetViewModel, String str, PagerState pagerState, String str2, String str3, List list, State state, Context context, State state2, State state3, State state4, State state5) {
        this.settingViewModel = widgetSettingViewModel;
        this.viewModel = widgetViewModel;
        this.name = str;
        this.pagerState = pagerState;
        this.appName = str2;
        this.description = str3;
        this.widgetList = list;
        this.widgetState = state;
        this.context = context;
        this.restoreState = state2;
        this.selectedState = state3;
        this.needVipState = state4;
        this.itemState = state5;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer2 = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Skips only when the low two bits equal 2 and the composer allows skipping; in that case
        // none of the states are read.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1494057956, intValue, -1, "io.belvinor.android.box.ui.shortcut.ShortcutToolSettingPage.<anonymous> (ShortcutTool.kt:100)");
            }
            // Unboxing throws if selectedState or needVipState holds null.
            boolean booleanValue = (Boolean) this.selectedState.getValue();
            boolean forceVip = (Boolean) this.needVipState.getValue();
            // For example, forced gives true whatever the config says, while not forced with a
            // null config gives false.
            boolean z3 = true;
            State state = this.itemState;
            // locked when forced, otherwise only when the item config asks for VIP
            if (!forceVip) {
                // The item state must hold a non-null ExploreItemData here, since getConfig is
                // called on it directly.
                ExploreItemConfig config = ((ExploreItemData) state.getValue()).getConfig();
                if (config == null || !config.getNeedVip()) {
                    z3 = false;
                }
            }
            ExploreItemData exploreItemData = (ExploreItemData) state.getValue();
            // The save callback is rebuilt only when widgetState changes or the setting view
            // model, context or widget view model instance changes. Otherwise the remembered one
            // is reused, so the child sees the same function.
            composer2.startReplaceableGroup(1124668900);
            boolean changed = composer2.changed(this.widgetState);
            WidgetSettingViewModel widgetSettingViewModel = this.settingViewModel;
            boolean changed1 = changed | composer2.changedInstance(widgetSettingViewModel) | composer2.changedInstance(this.context);
            WidgetViewModel widgetViewModel = this.viewModel;
            boolean changedInstance = changed1 | composer2.changedInstance(widgetViewModel);
            Object rememberedValue = composer2.rememberedValue();
            // Composer.Companion.getEmpty marks a slot never written, so the first composition
            // always creates the callback.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                SaveShortcutWidgetContinuation saveCallback = new SaveShortcutWidgetContinuation(this.settingViewModel, this.context, this.viewModel, this.widgetState, null);
                composer2.updateRememberedValue(saveCallback);
                rememberedValue = saveCallback;
            }
            Function1 callback1 = (Function1) rememberedValue;
            composer2.endReplaceableGroup();
            // The restore callback is keyed on both view models and restoreState. The context is
            // not one of its keys because this callback does not capture it.
            composer2.startReplaceableGroup(1124694962);
            boolean changedInstance1 = composer2.changedInstance(widgetSettingViewModel) | composer2.changedInstance(widgetViewModel);
            State restoreState = this.restoreState;
            boolean changedInstance2 = changedInstance1 | composer2.changed(restoreState);
            Object rememberedValue2 = composer2.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new WidgetStateCollector(widgetSettingViewModel, widgetViewModel, restoreState, null);
                composer2.updateRememberedValue(rememberedValue2);
            }
            Function1 callback12 = (Function1) rememberedValue2;
            composer2.endReplaceableGroup();
            // The computed lock flag goes in the VIP position and appName in the widget family
            // position; both changed words are 0.
            ShortcutToolKtKt.ShortcutToolWidgetSetting(this.settingViewModel, this.viewModel, this.name, this.pagerState, z3, this.appName, booleanValue, this.description, this.widgetList, exploreItemData, callback1, callback12, composer2, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
