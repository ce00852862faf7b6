/*
 * Returns a label built lazily from two integers by passing them, with two prefix strings, to a
 * shared formatting helper. Kind 0 picks the lunar year and month labels, and every other kind
 * picks the headset volume labels.
 */
package app.ads;

import androidx.compose.foundation.OooO0O0_2;
import kotlin.jvm.functions.Function0;
import io.belvinor.android.box.ui.dialog.DatePickerDialogView;

public final class LabelFormatter implements Function0 {
    public final int kind;
    public final int first;
    public final int second;

    public LabelFormatter(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int second = this.second;
        int first = this.first;
        String infix = "BluetoothHeadsetConnectedService->volume=";
        String label = " maxVolume=";

        // Any kind other than 0 goes to the default branch.
        switch (kind) {
            default:
                return OooO0O0_2.OooOOoo(first, second, infix, label);
            case 0: {
                int flag = DatePickerDialogView.ZERO;
                return OooO0O0_2.OooOOoo(first, second, "lunarYear=", " lunarMonth=");
            }
        }
    }
}
