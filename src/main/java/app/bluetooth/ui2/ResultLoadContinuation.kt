package app.bluetooth.ui2

import app.bluetooth.popup.BluetoothHeadsetViewModel

/** Takes the view model first, then loads the list through the repository and passes it on. */
internal suspend fun loadResultsInto(repository: BluetoothFragment) {
    val target: BluetoothHeadsetViewModel = repository.viewModel
    val devices = repository.loadPairedDevices()
    // The list is handed over only after the suspending load returns.
    target.onDevicesFound(devices)
}
