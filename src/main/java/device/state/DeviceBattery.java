/*
 * Immutable value pairing a battery level with a temperature, with equality and hashing over both
 * fields.
 */
package device.state;

public final class DeviceBattery {
    public final int battery;
    public final float temperature;

    public DeviceBattery(int i, float f) {
        this.battery = i;
        this.temperature = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceBattery)) {
            return false;
        }
        DeviceBattery deviceBattery = (DeviceBattery) obj;
        if (this.battery != deviceBattery.battery) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as unequal to -0.0,
        // matching Float.hashCode.
        return Float.compare(this.temperature, deviceBattery.temperature) == 0;
    }

    public final int hashCode() {
        // Hash is 31 times the battery hash plus the temperature hash; battery 50 contributes
        // 1550.
        int i = Integer.hashCode(this.battery) * 31;
        return Float.hashCode(this.temperature) + i;
    }

    public final String toString() {
        return "DeviceBattery(battery=" + this.battery + ", temperature=" + this.temperature + ")";
    }
}
