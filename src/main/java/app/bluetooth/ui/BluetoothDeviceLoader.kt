package app.bluetooth.ui

import app.bluetooth.popup.BluetoothHeadsetViewModel

/**
 * Waits for the suspending loader, then hands the whole list to onDevicesFound in one call. An
 * exception from the loader propagates and onDevicesFound is not called.
 */
suspend fun BluetoothDeviceLoader(stateHolder: BluetoothHeadsetViewModel, loader: suspend () -> List<BluetoothDevice>) {
    stateHolder.onDevicesFound(loader())
}
