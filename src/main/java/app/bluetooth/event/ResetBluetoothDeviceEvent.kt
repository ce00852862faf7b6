/*
 * Immutable event carrying an address and a name, compared by value.
 */
package app.bluetooth.event

public data class ResetBluetoothDeviceEvent(val address: String, val name: String)
