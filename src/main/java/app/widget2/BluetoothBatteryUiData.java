/*
 * Immutable holder of four readings; equals, hashCode and toString are all built over the same
 * four fields.
 */
package app.widget2;

import androidx.appcompat.view.menu.OooO00o_2;
import androidx.compose.foundation.OooO0O0_2;

/**
 * Battery level and temperature of the device plus battery level and connection state of the
 * headsets.
 */
public final class BluetoothBatteryUiData {

    /** Battery level of the headsets. */
    public final int headsetsBattery;

    /** True while headsets are connected. */
    public final boolean isHeadsetsConnected;

    /** Temperature of the device. */
    public final float deviceTemperature;

    /** Battery level of the device. */
    public final int deviceBattery;

    /**
     * The parameter order (temperature, device battery, headsets battery, connected flag) differs
     * from the field order that equals and toString use, so callers must pass the temperature
     * first; CollectorAction does so.
     */
    public BluetoothBatteryUiData(float deviceTemperature,
                                  int deviceBattery,
                                  int headsetsBattery,
                                  boolean isHeadsetsConnected) {
        this.deviceBattery = deviceBattery;
        this.deviceTemperature = deviceTemperature;
        this.isHeadsetsConnected = isHeadsetsConnected;
        this.headsetsBattery = headsetsBattery;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluetoothBatteryUiData)) {
            return false;
        }
        BluetoothBatteryUiData that = (BluetoothBatteryUiData) other;
        if (this.deviceBattery != that.deviceBattery) {
            return false;
        }
        // Float.compare treats two NaN temperatures as equal and 0.0f and -0.0f as different,
        // unlike ==.
        if (Float.compare(this.deviceTemperature, that.deviceTemperature) != 0) {
            return false;
        }
        if (this.isHeadsetsConnected != that.isHeadsetsConnected) {
            return false;
        }
        return this.headsetsBattery == that.headsetsBattery;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order device battery, temperature, connected flag, headsets
        // battery. Integer.hashCode returns its argument, so a device battery of 80 starts n at
        // 2480, and headsetsBattery is added last without a factor.
        int n = Integer.hashCode(this.deviceBattery) * 31;
        float f = this.deviceTemperature;
        int n2 = OooO0O0_2.hashBoolean(OooO00o_2.hashFloat(f, n, 31), 31, this.isHeadsetsConnected);
        return Integer.hashCode(this.headsetsBattery) + n2;
    }

    @Override
    public final String toString() {
        return "BluetoothBatteryUiData(deviceBattery=" + this.deviceBattery + ", deviceTemperature=" + this.deviceTemperature + ", isHeadsetsConnected=" + this.isHeadsetsConnected + ", headsetsBattery=" + this.headsetsBattery + ")";
    }
}
