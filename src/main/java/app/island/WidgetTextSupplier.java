/*
 * Lazily builds a text in one of two shapes, picked by constructor: the controller constructor
 * sets mode 0, which reports two ints and the current layoutParams x, and the Size constructor
 * sets mode 1, which reports the size and two ints.
 */
package app.island;

import android.util.Size;
import android.view.WindowManager;

import androidx.appcompat.view.menu.OooO00o_2;

import io.belvinor.android.box.widget.cooling.ElectricFanSysInfo2x2Widget;

import kotlin.jvm.functions.Function0;

public final class WidgetTextSupplier implements Function0 {
    public final int mode;
    public final int firstValue;
    public final int secondValue;
    public final Object holder;

    public WidgetTextSupplier(int i, int i2, ZenteNixController zenteNixController) {
        this.mode = 0;
        this.firstValue = i;
        this.secondValue = i2;
        this.holder = zenteNixController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                WindowManager.LayoutParams layoutParams = ((ZenteNixController) holder).layoutParams;
                // layoutParams is read at invoke time and may be null, in which case num stays
                // null instead of throwing.
                Integer num = layoutParams != null ? Integer.valueOf(layoutParams.x) : null;
                return OooO00o_2.OooOOo(firstValue, secondValue, "updateGravity x: ", " newX:", "  layoutParam?.x")
                        .append(num).toString();
            default:
                // Size prints as widthxheight, so a 200 by 100 size with 3 and 4 gives "widget
                // size 200x100 3 4".
                return "widget size " + holder + " " + firstValue + " " + secondValue;
        }
    }

    public WidgetTextSupplier(Size size, int i, int i2) {
        this.mode = 1;
        this.holder = size;
        this.firstValue = i;
        this.secondValue = i2;
    }
}
