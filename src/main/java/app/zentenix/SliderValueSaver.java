/*
 * Slider callback whose kind selects both a dot property and a step: kinds 0 and 1 set the width,
 * 2 and 3 the x position, 4 and 5 the y position, and 6 or any other value the height. Every kind
 * writes the int into the shared state and pushes it to ActivityLauncher; the odd kinds and the
 * default also write it to AppPrefs under that property's key.
 */
package app.zentenix;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SliderValueSaver implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Context context;

    public SliderValueSaver(int i, Context context, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Even kinds preview a dragged float value, odd kinds also persist the settled value
        switch (this.kind) {
            case 0:
                // The float is truncated toward zero, so 12.9 becomes 12 and -0.7 becomes 0; an
                // argument that is not a Float throws ClassCastException.
                int width = (int) ((Float) obj).floatValue();
                this.state.setValue(Integer.valueOf(width));
                ActivityLauncher.updateZenteNixDotWidth(this.context, width);
                return Unit.INSTANCE;
            case 1:
                // The incoming Integer is stored in the state and passed to putPref as is, with no
                // float conversion.
                Integer num = (Integer) obj;
                int widthValue = num.intValue();
                this.state.setValue(num);
                ActivityLauncher.updateZenteNixDotWidth(this.context, widthValue);
                // The preference is written after the state and the live update, so if putPref
                // throws, the new width has already been applied.
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_dot_width", num);
                return Unit.INSTANCE;
            case 2:
                int x = (int) ((Float) obj).floatValue();
                this.state.setValue(Integer.valueOf(x));
                ActivityLauncher.updateZenteNixDotX(this.context, x);
                return Unit.INSTANCE;
            case 3:
                Integer num2 = (Integer) obj;
                int xValue = num2.intValue();
                this.state.setValue(num2);
                ActivityLauncher.updateZenteNixDotX(this.context, xValue);
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_x_value", num2);
                return Unit.INSTANCE;
            case 4:
                int y = (int) ((Float) obj).floatValue();
                this.state.setValue(Integer.valueOf(y));
                ActivityLauncher.updateZenteNixDotY(this.context, y);
                return Unit.INSTANCE;
            case 5:
                Integer num3 = (Integer) obj;
                int yValue = num3.intValue();
                this.state.setValue(num3);
                ActivityLauncher.updateZenteNixDotY(this.context, yValue);
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_y_value", num3);
                return Unit.INSTANCE;
            case 6:
                int height = (int) ((Float) obj).floatValue();
                this.state.setValue(Integer.valueOf(height));
                ActivityLauncher.updateZenteNixDotHeight(this.context, height);
                return Unit.INSTANCE;
            // The default branch covers kind 7 and also any unlisted kind, for example 9, which
            // therefore saves the height.
            default:
                Integer num4 = (Integer) obj;
                int heightValue = num4.intValue();
                this.state.setValue(num4);
                ActivityLauncher.updateZenteNixDotHeight(this.context, heightValue);
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_dot_height", num4);
                return Unit.INSTANCE;
        }
    }
}
