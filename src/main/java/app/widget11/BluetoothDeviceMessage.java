/*
 * Builds log texts about one BluetoothDevice: each kind picks a fixed prefix and appends the
 * device's string form. Kind 3 also appends the bond state. Kinds above 3, and negative kinds,
 * share the default prefix and end with a trailing space.
 */
package app.widget11;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.functions.Function0;

public final class BluetoothDeviceMessage implements Function0 {
    public final int kind;
    public final BluetoothDevice device;

    public BluetoothDeviceMessage(BluetoothDevice bluetoothDevice, int i) {
        this.kind = i;
        this.device = bluetoothDevice;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "\u8fde\u63a5" + this.device;
            case 1:
                return "\u8033\u673a\u8fde\u63a5 \u5df2\u4e0d\u518d\u63d0\u793a\u8be5\u65b0\u8bbe\u5907:" + this.device;
            case 2:
                return "\u8033\u673a\u8fde\u63a5 \u68c0\u6d4b\u5230\u65b0\u8bbe\u5907:" + this.device;
            case 3:
                BluetoothDevice bluetoothDevice = this.device;
                // The bond state is appended as its raw int, one of BluetoothDevice's BOND_NONE,
                // BOND_BONDING or BOND_BONDED values.
                int bondState = bluetoothDevice.getBondState();
                return "\u8033\u673a\u8fde\u63a5 device=" + bluetoothDevice + " bondState=" + bondState;
            default:
                return "\u8033\u673a\u6545\u969c\u68c0\u6d4b\uff1a" + this.device + " ";
        }
    }
}
