package permrequest

import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity

/** After location is granted: launches the Bluetooth scan request through the activity's launcher. */
class RequestCallbacks(
    val kind: Int,
    val activity: BluetoothAdvancedSettingActivity,
    val request: Any
) : () -> Unit {
    override fun invoke() {
        activity.resultLauncher.launch(request)
    }
}
