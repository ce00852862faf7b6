/*
 * Holds the three composable bodies that ToolbarSingletons wraps, chosen by stage. Each body takes
 * a Composer and changed flags and skips its work when the flags and the composer allow. Otherwise
 * it runs inside optional trace events keyed by the same numbers ToolbarSingletons uses. Stages 0
 * and 2 draw nothing. Stage 1 draws one ActionButton whose content is the stage-0 body.
 */
package app.compose.host;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposables implements Function2 {

    public static final ToolbarComposables LAMBDA1 = new ToolbarComposables(0);
    public static final ToolbarComposables LAMBDA2 = new ToolbarComposables(1);
    public static final ToolbarComposables LAMBDA3 = new ToolbarComposables(2);

    public final int stage;

    public ToolbarComposables(int i) {
        this.stage = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stage;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // skipToGroupEnd reuses the group as it stands. Any other value, such as 0 or 3,
                // runs the body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1159829737, intValue, -1, "io.belvinor.android.box.ui.base.ComposableSingletons$ToolbarKt.lambda-1.<anonymous> (Toolbar.kt:51)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-577209480, intValue, -1, "io.belvinor.android.box.ui.base.ComposableSingletons$ToolbarKt.lambda-2.<anonymous> (Toolbar.kt:51)");
                    }
                    // The button content is lambda1, which wraps stage 0 and so draws nothing. The
                    // remaining constants pass through unchanged as value and flag arguments.
                    ActionButton.render("系统信息", (Function2) ToolbarSingletons.lambda1, 0L, false, null, composer, 54, 28);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1778841684, intValue, -1, "io.belvinor.android.box.ui.base.ComposableSingletons$ToolbarKt.lambda-3.<anonymous> (Toolbar.kt:58)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
