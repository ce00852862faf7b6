package app.bluetooth.ui2

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent

/**
 * The Bluetooth page's refresh (WidgetLauncher mode 1): with the system's Bluetooth on, the paired
 * devices are loaded again into the view model; with it off, the system is asked to turn it on
 * (without the connect permission, the devices load asks for it instead).
 */
internal suspend fun bluetoothEnableCheck(fragment: BluetoothFragment, context: Context) {
    val adapter = fragment.getBluetoothAdapter()
    if (adapter != null && adapter.isEnabled) {
        loadResultsInto(fragment)
        return
    }
    try {
        context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (error: SecurityException) {
        fragment.checkBluetoothPermission(null)
    }
}
