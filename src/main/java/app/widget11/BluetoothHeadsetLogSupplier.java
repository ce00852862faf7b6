/*
 * Turns a HeadsetPopupReceiver's current state into log text each time it is invoked. Kind 0
 * reports the pending battery level and volume; any other kind passes a label, plus whether a
 * popup layout exists, to OooO00o_2.OooO0oO.
 */
package app.widget11;

import androidx.core.text.OooO00o_2;

import kotlin.jvm.functions.Function0;

public final class BluetoothHeadsetLogSupplier implements Function0 {
    public final int kind;
    public final HeadsetPopupReceiver state;

    public BluetoothHeadsetLogSupplier(HeadsetPopupReceiver headsetPopupReceiver, int i) {
        this.kind = i;
        this.state = headsetPopupReceiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HeadsetPopupReceiver headsetPopupReceiver = this.state;
                // Both pending values are Integers and may be null, which the concatenation prints
                // as null.
                Integer batteryLevel = headsetPopupReceiver.pendingBattery;
                Integer volume = headsetPopupReceiver.pendingVolume;
                return "BluetoothHeadsetUpdater ACTION_BLUETOOTH_HEADSET_CONNECTED updatedBatteryLevel=" + batteryLevel + " updatedVolume=" + volume;
            default:
                // The flag is true only while popupLayout is set.
                return OooO00o_2.OooO0oO("updateVolume ", this.state.popupLayout != null);
        }
    }
}
