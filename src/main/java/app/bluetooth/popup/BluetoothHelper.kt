package app.bluetooth.popup

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import app.sentry.AppContextHolder
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

/**
 * The application's Bluetooth adapter, or null on a device without Bluetooth.
 */
object BluetoothHelper {
    fun getAdapter(): BluetoothAdapter? =
        (AppContextHolder.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
}

/** A bonded device as the headset page lists it; a device without a name gets an empty one. */
@Suppress("MissingPermission")
fun BluetoothDevice.toBluetoothModel() = Bluetooth(address, name ?: "")
