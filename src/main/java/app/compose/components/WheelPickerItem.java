/*
 * Composable content for one wheel entry: unless it skips, it calls the stored Function4 with the
 * WheelPickerContentWrapper, the int value and the Composer.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class WheelPickerItem implements Function2 {
    public final int value;
    public final Function4 content;
    public final WheelPickerContentWrapper state;

    public WheelPickerItem(Function4 composeFunction4, WheelPickerContentWrapper wheelPickerContentWrapper, int i) {
        this.content = composeFunction4;
        this.state = wheelPickerContentWrapper;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A mask such as 2 or 6, together with a skipping composer, jumps to the group end, so
        // content is not called. Otherwise the trace calls run only while tracing is on.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-833912485, intValue, -1, "io.belvinor.android.box.ui.compose.components.WheelPicker.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Wheel.kt:183)");
            }
            // The value is boxed for the Function4, and 0 is passed as its trailing int argument.
            this.content.invoke(this.state, this.value, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
