package btstate

import btcontrol.ScanResultCallback
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

/** The Bluetooth device screen's state: edit mode, the device list and the selected device. */
data class BluetoothUiState(
    val editing: Boolean = false,
    val devices: List<Bluetooth> = emptyList(),
    val selected: Bluetooth? = null
) {
    fun isEditing(): Boolean = editing

    fun filterDevices(filter: (Bluetooth) -> Boolean): List<Bluetooth> = devices.filter(filter)

    companion object {
        // Decompiled copy$default: the edit flag and the device list are replaced, the rest kept.
        @JvmStatic
        fun copyWith(state: BluetoothUiState, editing: Boolean, devices: List<Bluetooth>, mask: Int): BluetoothUiState =
            state.copy(editing = editing, devices = devices)
    }
}

/** The input of the enable-Bluetooth launch: the launcher's contract runs it when the result comes back. */
class ScanRequest(val callback: ScanResultCallback, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback.onResult(true)
    }
}
