package app.bluetooth.scan

import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

/**
 * The enhanced-mode dialog's BLE scan (ShowEnhancedModeDialog): the first result stops the scan on
 * [scanner] and reports the hit through [onFound] once; a failed scan reports nothing (the dialog's
 * 15 second timeout then shows the tips).
 */
class BleScanCallback(
    private val scanner: BluetoothLeScanner?,
    private val onFound: () -> Unit,
) : ScanCallback() {

    private var found = false

    @SuppressLint("MissingPermission")
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        if (found) return
        found = true
        scanner?.stopScan(this)
        onFound()
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        results?.firstOrNull()?.let { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
    }
}
