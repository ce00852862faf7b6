/*
 * Holds battery levels for one device address; each level defaults to -1.
 */
package app.norsavio

internal data class BluetoothBatteryState(
    val battery: Int = -1,
    val batteryLeft: Int = -1,
    val batteryRight: Int = -1,
    val batteryCase: Int = -1,
    val address: String
)
