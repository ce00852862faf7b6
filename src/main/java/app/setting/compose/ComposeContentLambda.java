/*
 * Slot contents for the settings screen. Kind 0 draws the handler's preview, and any other kind
 * draws its setting panel, each with the composer and zero change flags. SettingScreenLambda
 * builds one of each, keyed 1331236007 and 1877628648, the same keys these bodies trace with. Like
 * the other bodies here, each one skips itself when Compose allows and wraps its work in trace
 * events only while tracing is active.
 */
package app.setting.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.WidgetSettingHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final WidgetSettingHandler handler;
    /**
     * 0 means preview; 1 or any other value means the setting panel.
     */
    public final int kind;

    public ComposeContentLambda(WidgetSettingHandler widgetSettingHandler, int i) {
        this.kind = i;
        this.handler = widgetSettingHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        WidgetSettingHandler widgetSettingHandler = this.handler;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two flag bits are 2 and the composer permits
                // skipping; then skipToGroupEnd keeps the last output.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1331236007, intValue, -1, "io.belvinor.android.box.ui.setting.WidgetSettingActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSettingActivity.kt:46)");
                    }
                    widgetSettingHandler.preview(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Default covers kind 1 as SettingScreenLambda builds it, plus any other non-zero
            // value.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1877628648, intValue2, -1, "io.belvinor.android.box.ui.setting.WidgetSettingActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSettingActivity.kt:47)");
                    }
                    widgetSettingHandler.setting(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
