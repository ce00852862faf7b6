package bluetoothuse

import android.content.Context
import bluetooth.BluetoothSetting

/** The bluetooth use confirmed: runs [go]. */
class BluetoothUseLambda(val context: Context, val setting: BluetoothSetting, private val kind: Int, private val go: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = go()
}
