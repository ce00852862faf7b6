/*
 * Renders an image selector for the drink widget by passing the captured selected value, variant
 * and selection callback to ImageResourceList.Selector. It skips its group when Compose reports no
 * changed arguments and the composer allows skipping.
 */
package app.drink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import sign.compose.ImageResourceList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrinkWidgetContent implements Function2 {
    public final int selected;
    public final Function1 onSelect;
    public final int variant;

    public DrinkWidgetContent(int selected, int variant, Function1 onSelect) {
        this.selected = selected;
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object value) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) value).intValue();
        // A low-two-bit value of 2 means no argument changed, so the previous output is kept.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(422518036, flags, -1, "io.belvinor.android.box.ui.drink.DrinkWidgetSetting.<anonymous>.<anonymous> (DrinkSetting.kt:110)");
            }
            // Only selected, variant and onSelect vary between instances; the leading null and the
            // fixed 0 are the same on every call.
            ImageResourceList.Selector(null, selected, 0, variant, onSelect, composer, 384, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
