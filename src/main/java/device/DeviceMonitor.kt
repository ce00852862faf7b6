package device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothProfile
import app.bluetooth.popup.BluetoothHelper
import app.explore3.AppPrefs

/**
 * Watches the Bluetooth headset's connection: update re-reads it and stores it under
 * "key_is_bluetooth_device_connected", which the bluetooth pages and widgets read.
 */
class DeviceMonitor private constructor() {

    @SuppressLint("MissingPermission")
    fun update() {
        val connected = runCatching {
            val adapter = BluetoothHelper.getAdapter()
            adapter != null && adapter.isEnabled &&
                adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
        }.getOrDefault(false)
        AppPrefs.putPref("key_is_bluetooth_device_connected", connected)
    }

    companion object {
        @JvmStatic
        val instance: DeviceMonitor by lazy { DeviceMonitor() }
    }
}
