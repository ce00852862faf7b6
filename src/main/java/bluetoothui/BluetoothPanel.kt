package bluetoothui

import android.content.Context
import kotlinx.coroutines.Job

// Reading: the bluetooth device panel ActionLambda's last case closes; it is dismissed in the
// context its view lives in and its running job cancelled after a launch.
interface BluetoothPanel {
    val job: Job?

    fun dismiss(context: Context)
}
