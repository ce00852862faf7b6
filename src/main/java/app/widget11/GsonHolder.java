/*
 * Formats log text about one BluetoothAnimationDbData record. Kind 0 embeds the record's whole
 * string form; any other kind passes a label and the record's popupEnable value to
 * OooO00o_2.OooO0oO.
 */
package app.widget11;

import androidx.core.text.OooO00o_2;

import app.widget.data.BluetoothAnimationDbData;

import kotlin.jvm.functions.Function0;

public final class GsonHolder implements Function0 {
    public final int kind;
    public final BluetoothAnimationDbData data;

    public GsonHolder(BluetoothAnimationDbData bluetoothAnimationDbData, int i) {
        this.kind = i;
        this.data = bluetoothAnimationDbData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "\u8033\u673a\u8fde\u63a5 connectedAnimationData=" + this.data;
            default:
                // Kind 0 prints a null record as null, but a null record makes this call throw
                // NullPointerException.
                return OooO00o_2.OooO0oO("\u8033\u673a\u8fde\u63a5 connectedAnimationData.popupEnable=", this.data.getPopupEnable());
        }
    }
}
