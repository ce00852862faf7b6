/*
 * Callback that recomputes a percentage label from the current value state, writes it to the label
 * state, and then passes the raw value on to onLabelChange.
 */
package app.zentenix;

import androidx.compose.runtime.MutableState;

import app.explore3.AppUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ranges.ClosedFloatingPointRange;

public final class PercentLabelUpdater implements Function0 {
    public final MutableState labelState;
    public final MutableState valueState;
    public final ClosedFloatingPointRange model;
    public final float maxValue;
    public final Function1 onLabelChange;

    public PercentLabelUpdater(MutableState mutableState, MutableState mutableState2, ClosedFloatingPointRange sliderModel, float f, Function1 callback1) {
        this.labelState = mutableState;
        this.valueState = mutableState2;
        this.model = sliderModel;
        this.maxValue = f;
        this.onLabelChange = callback1;
    }

    @Override
    public final Object invoke() {
        // Distance from the base value as a percentage of the range
        String str = AppUtilsKt.formatTwoDecimalsFloat((Math.abs(((Number) this.valueState.getValue()).floatValue() - ((Float) this.model.getStart())) / this.maxValue) * 100) + "%";
        // For value 30, range start 10 and maxValue 40, |30 - 10| / 40 * 100 gives 50, which is
        // formatted and given a trailing %; a maxValue of 0 yields an infinite or NaN float
        // instead.
        this.labelState.setValue(str);
        Object value = this.valueState.getValue();
        // The callback receives the unscaled value, not the percentage, and runs only after the
        // label has been updated.
        this.onLabelChange.invoke(value);
        return Unit.INSTANCE;
    }
}
