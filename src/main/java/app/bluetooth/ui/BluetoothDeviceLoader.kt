/*
 * Suspends until the loader returns a device list, then hands that whole list to the view model's
 * onDevicesFound.
 */
package app.bluetooth.ui

import app.bluetooth.popup.BluetoothHeadsetViewModel
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

suspend fun BluetoothDeviceLoader(stateHolder: BluetoothHeadsetViewModel, loader: suspend () -> List<Bluetooth>) {
    stateHolder.onDevicesFound(loader())
}
