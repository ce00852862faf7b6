/*
 * Composable label that shows the current value of the app-name state through
 * ShortcutSelectedText. The three type cases render the same content. They differ only in the key
 * and description they pass to the tracer, so one class serves three places in the widget setting
 * screen.
 */
package app.shortcut.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetSettingLabel implements Function2 {
    public final int type;
    public final State appName;

    public WidgetSettingLabel(State state, int i) {
        this.type = i;
        this.appName = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any type other than 0 or 1 takes the default branch, which behaves like the others apart
        // from its trace data.
        switch (this.type) {
            case 0: {
                Composer composer2 = (Composer) o;
                int intValue = ((Number) o1).intValue();
                // Skips when the low two bits of the changed word equal 2 and the composer is
                // skipping. For example, 6 has low bits 2 and may skip, while 1 always renders.
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Start and end markers are emitted only while a composition trace is in
                    // progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-747645608, intValue, -1, "io.belvinor.android.box.ui.shortcut.ShortcutToolWidgetSetting.<anonymous>.<anonymous>.<anonymous> (ShortcutTool.kt:176)");
                    }
                    // The state value is read during this lambda's composition, so Compose
                    // recomposes this scope when the name changes; the cast lets a null value
                    // through.
                    ShortcutToolKtKt.ShortcutSelectedText((String) this.appName.getValue(), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) o;
                int intValue = ((Number) o1).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1071629119, intValue, -1, "io.belvinor.android.box.ui.shortcut.ShortcutToolWidgetSetting.<anonymous>.<anonymous>.<anonymous> (ShortcutTool.kt:184)");
                    }
                    ShortcutToolKtKt.ShortcutSelectedText((String) this.appName.getValue(), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) o;
                int intValue = ((Number) o1).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-55408992, intValue, -1, "io.belvinor.android.box.ui.shortcut.ShortcutToolWidgetSetting.<anonymous>.<anonymous>.<anonymous> (ShortcutTool.kt:192)");
                    }
                    ShortcutToolKtKt.ShortcutSelectedText((String) this.appName.getValue(), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
