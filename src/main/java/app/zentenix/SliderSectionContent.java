/*
 * Restart lambda that calls SliderSettingItem again with the title, state, range, callbacks and
 * bounds captured at construction, passed in the same order.
 */
package app.zentenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderSectionContent implements Function2 {
    public final String title;
    public final MutableState state;
    public final ClosedFloatingPointRange model;
    public final Function1 onValueChange;
    public final Function1 onSettled;
    /**
     * minValue and maxValue are plain ints passed through unchanged, separate from the float range
     * held in model.
     */
    public final int minValue;
    public final int maxValue;
    public final Function1 onReset;
    public final int flags;

    public SliderSectionContent(String str, MutableState mutableState, ClosedFloatingPointRange sliderModel, Function1 callback1, Function1 callback12, int i, int i2, Function1 callback13, int i3) {
        this.title = str;
        this.state = mutableState;
        this.model = sliderModel;
        this.onValueChange = callback1;
        this.onSettled = callback12;
        this.minValue = i;
        this.maxValue = i2;
        this.onReset = callback13;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags gain their lowest bit, which Compose treats as forcing the item to
        // recompose instead of skipping.
        ZenteNixSettingKtKt.SliderSettingItem(this.title, this.state, this.model, this.onValueChange, this.onSettled, this.minValue, this.maxValue, this.onReset, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
