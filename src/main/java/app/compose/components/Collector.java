/*
 * Adapts a color picker's selection callback into a call of a two-argument function, passing a
 * fixed index and the chosen color.
 */
package app.compose.components;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import kotlin.jvm.functions.Function2;

// Forwards each collected value, wrapped as an item, together with the fixed index.
public final class Collector implements ColorEnvelopeListener {
    public final Function2 $action;
    public final int $value;

    public Collector(Function2 function2, int i) {
        this.$action = function2;
        this.$value = i;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        // The fromUser flag is ignored, so both programmatic and user picks reach the action. The
        // index is boxed for the generic call, and the color int is wrapped in a ColorAppItem.
        this.$action.invoke(Integer.valueOf(this.$value), new ColorAppItem(envelope.getColor()));
    }
}
