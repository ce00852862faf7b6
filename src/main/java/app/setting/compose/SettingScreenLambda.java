/*
 * Composable body, run inside the handler's container, that assembles the widget settings screen.
 * It wraps the handler's preview and setting panels as keyed composable slots and remembers three
 * activity-bound actions in separate replaceable groups. It then passes these, with the widget
 * data and two flags, to FileUtils.SettingScreen. The first action is not passed directly: it is
 * wrapped in a gate that runs its argument only when the action returns TRUE. When the change
 * flags and composer allow skipping, the whole body is skipped.
 */
package app.setting.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.setting.WidgetSettingActivity;

import screen.FileUtils;

import app.theme.WidgetSettingHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Builds the settings screen, wiring preview and settings slots and three activity callbacks into
 * SettingScreen: the add check (ActivityActionA 3), the insert (ActivityActionB) and the update
 * (ActivityActionC).
 */
public final class SettingScreenLambda implements Function2 {
    public final WidgetSettingActivity activity;
    public final ExploreItemData data;
    public final WidgetSettingHandler handler;
    public final boolean primary;
    public final boolean secondary;

    /**
     * Takes secondary before primary; ActivityContentLambda fills them with hasSelection and
     * isAvailable, in that order.
     */
    public SettingScreenLambda(ExploreItemData exploreItemData, boolean secondary, boolean primary, WidgetSettingActivity widgetSettingActivity, WidgetSettingHandler widgetSettingHandler) {
        this.data = exploreItemData;
        this.secondary = secondary;
        this.primary = primary;
        this.activity = widgetSettingActivity;
        this.handler = widgetSettingHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1928713275, intValue, -1, "io.belvinor.android.box.ui.setting.WidgetSettingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (WidgetSettingActivity.kt:43)");
            }
            WidgetSettingHandler widgetSettingHandler = this.handler;
            // Kinds 0 and 1 select the preview and setting bodies. The keys match the trace keys
            // those bodies use.
            ComposableLambda previewLambda = ComposableLambdaKt.composableLambda(composer, 1331236007, true, new ComposeContentLambda(widgetSettingHandler, 0));
            ComposableLambda settingLambda = ComposableLambdaKt.composableLambda(composer, 1877628648, true, new ComposeContentLambda(widgetSettingHandler, 1));
            // each callback is remembered and recreated only when the activity instance changes
            composer.startReplaceableGroup(-1269506831);
            WidgetSettingActivity widgetSettingActivity = this.activity;
            boolean changedInstance = composer.changedInstance(widgetSettingActivity);
            Object rememberedValue = composer.rememberedValue();
            // A new action is also built on first composition, while the slot still holds the
            // Empty marker; otherwise the stored one is reused.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActivityActionA(widgetSettingActivity, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 check = (Function1) rememberedValue;
            // The handler's check (canAddWidget) lets the submit go on only when it passes.
            Function1 callback = next -> Boolean.TRUE.equals(check.invoke(next)) ? ((kotlin.jvm.functions.Function0) next).invoke() : Unit.INSTANCE;
            composer.endReplaceableGroup();
            // The three groups have distinct keys and must keep this order, since remembered slots
            // are matched by their position in the composition.
            composer.startReplaceableGroup(-1269520523);
            boolean changedInstance2 = composer.changedInstance(widgetSettingActivity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ActivityActionB(widgetSettingActivity);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 suspendCallback = (Function1) rememberedValue2;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1269513010);
            boolean changedInstance3 = composer.changedInstance(widgetSettingActivity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new ActivityActionC(widgetSettingActivity);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 suspendTask = (Function1) rememberedValue3;
            composer.endReplaceableGroup();
            // secondary goes in before primary, the same order this class received them in.
            FileUtils.SettingScreen(this.data, this.secondary, this.primary, previewLambda, settingLambda, callback, suspendCallback, suspendTask, composer, 27648);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
