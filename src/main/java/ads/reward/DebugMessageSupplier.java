/*
 * Builds a debug string lazily from one stored value. invoke casts that value according to the
 * index, so the value's runtime type must match the chosen case or a ClassCastException is thrown.
 */
package ads.reward;

import android.widget.TextView;

import androidx.appcompat.view.menu.OooO00o_2;
import androidx.compose.foundation.ScrollState;

import app.ui.helpers.UiHelpersKt;

import kotlin.jvm.functions.Function0;

public final class DebugMessageSupplier implements Function0 {
    public final int index;
    public final Object value;

    public DebugMessageSupplier(Object value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OooO00o_2.OooOOOO("show video ad, scene=", (String) this.value);
            case 1:
                return UiHelpersKt.concatWithInt(((ScrollState) this.value).getMaxValue(), "滑动");
            case 2:
                return "MusicLyricView  startAnimation tv4 " + ((TextView) this.value).getAlpha() + " ";
            // Any other index treats the value as a Throwable; String.valueOf turns a null value
            // into "null".
            default:
                return String.valueOf((Throwable) this.value);
        }
    }
}
