package app.widget11

import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

/**
 * The enhanced-mode BLE scan of a connected headset (DeviceEventReceiver): the first advertisement
 * that passes the AirPods filter stops the scan on [scanner] and goes to [onResult] once. The scan
 * runs with a report delay, so results may come as a batch; only its first entry is read.
 */
class AirPodsScanCallback(
    private val scanner: BluetoothLeScanner,
    private val onResult: (ScanResult) -> Unit,
) : ScanCallback() {

    private var handled = false

    @SuppressLint("MissingPermission")
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        if (handled || result == null) return
        handled = true
        runCatching { scanner.stopScan(this) }
        onResult(result)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        results?.firstOrNull()?.let { onScanResult(0, it) }
    }
}
