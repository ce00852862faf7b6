package btcontrol

import androidx.lifecycle.ViewModel
import btstate.BluetoothUiState
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Receives whether the Bluetooth scan may go on. */
fun interface ScanResultCallback {
    fun onResult(granted: Boolean)
}

/** The device list screen's view model (app.car.AgreeClickListener case 2 is its caller). */
class BluetoothViewModel : ViewModel() {
    val mutableUiState = MutableStateFlow(BluetoothUiState())
    val uiState: StateFlow<BluetoothUiState> = mutableUiState.asStateFlow()

    /** Raised (true) when a device was connected and the bluetooth widget page finishes (BluetoothFinishAction). */
    val connectSuccessEvent = MutableStateFlow(false)

    /** Runs with the selected device when the selection is saved. */
    var onSelectionSaved: ((Bluetooth?) -> Unit)? = null

    fun selectDevice(device: Bluetooth) {
        mutableUiState.value = mutableUiState.value.copy(selected = device)
    }

    fun saveSelection() {
        onSelectionSaved?.invoke(mutableUiState.value.selected)
    }
}
