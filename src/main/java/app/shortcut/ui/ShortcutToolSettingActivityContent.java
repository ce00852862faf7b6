/*
 * Compose content for the shortcut tool setting activity, with two roles chosen by type. The
 * default type is the outer content: it passes the activity and a tracked composable lambda
 * wrapping a type-0 instance to ActivityContentHost.content. Type 0 is the inner page. It collects
 * four view model flows as state and restarts a remembered ShortcutListLoader effect whenever any
 * of their values changes. It then renders ShortcutToolSettingPage with the widget list and with
 * the name, description and widget family taken from the activity's widget data.
 */
package app.shortcut.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity;

import java.util.List;

import app.widget3.WidgetViewModel;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;

import app.compose.components.ComposeModifier;
import app.compose.components.CountDownPageState;

public final class ShortcutToolSettingActivityContent implements Function2 {
    public final int type;
    public final ShortcutToolSettingActivity activity;

    public ShortcutToolSettingActivityContent(ShortcutToolSettingActivity shortcutToolSettingActivity, int i) {
        this.type = i;
        this.activity = shortcutToolSettingActivity;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        Unit unitValue = Unit.INSTANCE;
        ShortcutToolSettingActivity shortcutToolSettingActivity = this.activity;
        Composer composer2 = (Composer) o;
        switch (this.type) {
            case 0:
                Number number = (Number) obj;
                // The body runs unless the low two bits of the changed word equal 2 and the
                // composer may skip. For example, 2 while skipping jumps to the group end, while 0
                // or 3 always compose.
                if ((number.intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Trace markers are emitted only while a composition trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-158964381, number.intValue(), -1, "io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity.onCreate.<anonymous>.<anonymous> (ShortcutToolSettingActivity.kt:131)");
                    }
                    // Keys for LaunchedEffect: the effect is cancelled and relaunched whenever any
                    // of the four collected values differs from the last composition.
                    Object[] keys = new Object[4];
                    StateFlow pageFlow = shortcutToolSettingActivity.getSettingViewModel().getForegroundStateFlow();
                    String widgetFamily = null;
                    State collectAsState = SnapshotStateKt.collectAsState(pageFlow, null, composer2, 0, 1);
                    State collectAsState2 = SnapshotStateKt.collectAsState(shortcutToolSettingActivity.getSettingViewModel().getBackgroundStateFlow(), null, composer2, 0, 1);
                    State collectAsState3 = SnapshotStateKt.collectAsState(shortcutToolSettingActivity.getWidgetViewModel().enabledFlow, null, composer2, 0, 1);
                    State collectAsState4 = SnapshotStateKt.collectAsState(shortcutToolSettingActivity.getWidgetViewModel().loadingFlow, null, composer2, 0, 1);
                    keys[0] = (CountDownPageState) collectAsState.getValue();
                    keys[1] = (ComposeModifier) collectAsState2.getValue();
                    keys[2] = (Boolean) collectAsState3.getValue();
                    keys[3] = (Boolean) collectAsState4.getValue();
                    // The loader is rebuilt only when the activity instance changes or nothing has
                    // been stored yet, so recompositions reuse the same lambda object.
                    composer2.startReplaceableGroup(-704218533);
                    boolean changedInstance = composer2.changedInstance(shortcutToolSettingActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ShortcutListLoader(shortcutToolSettingActivity, null);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function2 loader = (Function2) rememberedValue;
                    composer2.endReplaceableGroup();
                    EffectsKt.LaunchedEffect(keys, loader, composer2, 0);
                    State collectAsState5 = SnapshotStateKt.collectAsState(shortcutToolSettingActivity.getSettingViewModel().widgetListFlow, null, composer2, 0, 1);
                    // The WidgetSettingViewModel comes from getWidgetViewModel and the
                    // WidgetViewModel from getSettingViewModel, in the page's parameter order.
                    WidgetSettingViewModel settingViewModel = shortcutToolSettingActivity.getWidgetViewModel();
                    WidgetViewModel widgetViewModel = shortcutToolSettingActivity.getSettingViewModel();
                    ExploreItemData exploreItemData = shortcutToolSettingActivity.getWidgetData();
                    // Widget data may be null. Name, description and widget family each fall back
                    // to the empty string, so the page always gets non-null text.
                    String name = exploreItemData != null ? exploreItemData.getName() : null;
                    String empty = "";
                    if (name == null) {
                        name = "";
                    }
                    ExploreItemData exploreItemData2 = shortcutToolSettingActivity.getWidgetData();
                    // Description needs both the data and its config; if either is null, it
                    // becomes empty.
                    ExploreItemConfig config = exploreItemData2 != null ? exploreItemData2.getConfig() : null;
                    String description = config != null ? config.getDescription() : null;
                    if (description == null) {
                        description = "";
                    }
                    ExploreItemData exploreItemData3 = shortcutToolSettingActivity.getWidgetData();
                    if (exploreItemData3 != null) {
                        widgetFamily = exploreItemData3.getWidgetFamily();
                    }
                    // The widget list is the current value of widgetListFlow, cast to List.
                    ShortcutToolKtKt.ShortcutToolSettingPage(settingViewModel, widgetViewModel, name, description, widgetFamily != null ? widgetFamily : empty, (List) collectAsState5.getValue(), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the earlier output in place and reads none of the flows.
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            default:
                Number number2 = (Number) obj;
                if ((number2.intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-550471497, number2.intValue(), -1, "io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity.onCreate.<anonymous> (ShortcutToolSettingActivity.kt:130)");
                    }
                    // Wraps a new type-0 instance in a tracked composable lambda remembered by
                    // this composer, so the host places the page body inside its own content.
                    ActivityContentHost.content(shortcutToolSettingActivity, (Function2) ComposableLambdaKt.composableLambda(composer2, -158964381, true, new ShortcutToolSettingActivityContent(shortcutToolSettingActivity, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
