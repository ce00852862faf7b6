package app.widget11

import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The time limit of the headset's BLE scan (DeviceEventReceiver launches it beside the scan and
 * keeps its job, which a found result cancels): after 15 seconds without a result the scan is
 * stopped, as BleScanStopper stops its scans.
 */
class BleScanTimeout(
    private val scanner: BluetoothLeScanner,
    private val callback: ScanCallback,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @SuppressLint("MissingPermission")
    override suspend fun invoke(scope: CoroutineScope) {
        delay(15 * 1000L)
        runCatching { scanner.stopScan(callback) }
    }
}
