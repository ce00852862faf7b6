/*
 * Wraps a three-argument composable content lambda, adding Compose skip checks and tracing before
 * delegating to it. caseIndex picks one of three call sites, which differ only in trace key and
 * label. invoke receives the item, the Composer and the change flags, marks whether the item
 * changed, skips when allowed, and otherwise forwards the item and its change bits to the stored
 * content.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SwitchingComposableLambda implements Function3 {
    // Selects which composable call site this wrapper traces.
    public final int caseIndex;
    public final Function3 content;

    /**
     * Every case stores function3 unchanged, so caseIndex matters only in invoke.
     */
    public SwitchingComposableLambda(Function3 function3, int i) {
        this.caseIndex = i;
        switch (this.caseIndex) {
            case 0:
                this.content = function3;
                return;
            case 1:
                this.content = function3;
                return;
            default:
                this.content = function3;
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When bits 1-2 are 0, the item's change state is still unknown, so the composer
                // compares it with the value it saw last time. It uses changed (equality) or, when
                // bit 3 is set, changedInstance (identity), then records 4 for changed or 2 for
                // same.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(o) : composer.changedInstance(o)) ? 4 : 2;
                }
                // Mask 19 keeps the force bit and two state bits. Worked example: flags 16 with an
                // unchanged item becomes 18, which matches, so a skipping composer jumps past the
                // body. Flags 0 with an unchanged item becomes 2, which does not match, so the
                // body runs.
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1255501066, intValue, -1, "io.belvinor.android.box.ui.compose.components.HorizontalPagerPreview.<anonymous>.<anonymous> (Pagers.kt:121)");
                    }
                    // Only bits 1-3, the item's change state, go to the content. The force bit and
                    // any higher bits are dropped.
                    Integer num = intValue & 14;
                    this.content.invoke(o, composer, num);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Same logic as case 0, with only the trace key and label differing.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.changed(o) : composer2.changedInstance(o)) ? 4 : 2;
                }
                if ((intValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-588888854, intValue2, -1, "io.belvinor.android.box.ui.compose.components.WidgetSetting.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:77)");
                    }
                    Integer num2 = intValue2 & 14;
                    this.content.invoke(o, composer2, num2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Any caseIndex other than 0 or 1 lands here and runs the same logic under a third
            // trace key.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((intValue3 & 8) == 0 ? composer3.changed(o) : composer3.changedInstance(o)) ? 4 : 2;
                }
                if ((intValue3 & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2078603027, intValue3, -1, "io.belvinor.android.box.ui.compose.components.WidgetSetting.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:161)");
                    }
                    Integer num3 = intValue3 & 14;
                    this.content.invoke(o, composer3, num3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
