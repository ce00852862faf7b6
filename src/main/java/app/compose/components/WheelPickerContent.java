/*
 * Replays a wheel picker call for recomposition. The constructor stores the selected index, a
 * LazyScrollState, the modifier and layout values, the enabled flag, a selection callback, two
 * Function4 values and two changed masks. invoke then picks the picker function by variant. Both
 * branches pass the same arguments in the same order, so only the called function differs.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import listscroll.LazyScrollState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class WheelPickerContent implements Function2 {
    public final int changedFlags2;
    public final int changedFlags1;
    // 0 recomposes VerticalWheelPicker, any other value WheelPicker
    public final int variant;
    public final Modifier modifier;
    public final Function2 onSelect;
    public final int selectedIndex;
    public final float itemHeight;
    public final Function4 colors;
    public final LazyScrollState items;
    public final Function4 textStyle;
    public final int visibleItems;
    public final boolean enabled;

    /**
     * The variant is the last parameter, after both masks, so a call must put it after
     * changedFlags1 and changedFlags2.
     */
    public WheelPickerContent(int i, LazyScrollState lazyScrollState, Modifier modifier, float f, int i2, boolean z, Function2 function2, Function4 composeFunction4, Function4 composeFunction42, int i3, int i4, int i5) {
        this.variant = i5;
        this.selectedIndex = i;
        this.items = lazyScrollState;
        this.modifier = modifier;
        this.itemHeight = f;
        this.visibleItems = i2;
        this.enabled = z;
        this.onSelect = function2;
        this.textStyle = composeFunction4;
        this.colors = composeFunction42;
        this.changedFlags1 = i3;
        this.changedFlags2 = i4;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In both branches the Integer argument is unboxed and ignored; only the stored masks
        // reach the picker.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changedFlags1 gets bit 0 set before updateChangedFlags, which Compose reads as a
                // forced call, while changedFlags2 only goes through updateChangedFlags.
                WheelPickerKt.VerticalWheelPicker(this.selectedIndex, this.items, this.modifier, this.itemHeight, this.visibleItems, this.enabled, this.onSelect, this.textStyle, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                WheelPickerKt.WheelPicker(this.selectedIndex, this.items, this.modifier, this.itemHeight, this.visibleItems, this.enabled, this.onSelect, this.textStyle, this.colors, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
                return Unit.INSTANCE;
        }
    }
}
