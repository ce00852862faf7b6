/*
 * Two composable bodies for the widget setting activity, chosen by kind. Any kind other than 0 is
 * the outer body, which hands the activity and a nested kind-0 instance of this class to
 * ActivityContentHost.setContent. Kind 0 reads the widget data and two boolean states from the
 * activity's view model and finds the setting handler. It then gives handler.container a lambda
 * that builds the settings screen. Both bodies skip themselves when Compose allows it, and they
 * emit trace events only while tracing is on.
 */
package app.setting.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.setting.WidgetSettingActivity;

import app.compose.host.ActivityContentHost;

import app.theme.WidgetSettingHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
    public final WidgetSettingActivity activity;
    /**
     * The value 0 selects the inner screen body; every other value selects the outer setContent
     * body.
     */
    public final int kind;

    public ActivityContentLambda(WidgetSettingActivity widgetSettingActivity, int i) {
        this.kind = i;
        this.activity = widgetSettingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        WidgetSettingActivity widgetSettingActivity = this.activity;
        Unit unitValue = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two flag bits equal 2 and the composer allows
                // skipping; in that case skipToGroupEnd keeps the previous output.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace start and end are both guarded by the same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(773162831, intValue, -1, "io.belvinor.android.box.ui.setting.WidgetSettingActivity.onCreate.<anonymous>.<anonymous> (WidgetSettingActivity.kt:38)");
                    }
                    int i2 = WidgetSettingActivity.REQUEST_CODE;
                    ExploreItemData data = widgetSettingActivity.getViewModel().getWidgetData();
                    // primary: the widget needs VIP (isAvailable = needsVip); secondary: a placed widget is
                    // edited (hasSelection), the SubmitWidget's requireVip and isUpdate.
                    boolean booleanValue = ((Boolean) widgetSettingActivity.getViewModel().isAvailable().getValue()).booleanValue();
                    boolean booleanValue2 = ((Boolean) widgetSettingActivity.getViewModel().getHasSelection().getValue()).booleanValue();
                    WidgetSettingHandler settingHandler = widgetSettingActivity.getViewModel().findHandler();
                    // Key -1928713275 is the same key SettingScreenLambda traces with, which ties
                    // this wrapper to that body's group.
                    settingHandler.container((Function2) ComposableLambdaKt.composableLambda(composer, -1928713275, true, new SettingScreenLambda(data, booleanValue2, booleanValue, widgetSettingActivity, settingHandler)), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117086853, intValue2, -1, "io.belvinor.android.box.ui.setting.WidgetSettingActivity.onCreate.<anonymous> (WidgetSettingActivity.kt:37)");
                    }
                    // Key 773162831 equals the kind 0 trace key above, which links the nested
                    // lambda to that body.
                    ActivityContentHost.setContent(widgetSettingActivity, (Function2) ComposableLambdaKt.composableLambda(composer2, 773162831, true, new ActivityContentLambda(widgetSettingActivity, 0)), composer2, 48);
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
