/*
 * Stops a Bluetooth LE scan fifteen seconds after stop is called, using a GlobalScope coroutine
 * not tied to any lifecycle.
 */
package app.widget11

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BleScanStopper(
    private val scanner: BluetoothLeScanner,
    private val callback: ScanCallback
){
    @OptIn(DelicateCoroutinesApi::class)
    fun stop() {
        GlobalScope.launch {
            // The delay is 15 * 1000 ms, and the scan keeps running until it ends.
            delay(15 * 1000)
            scanner.stopScan(callback)
        }
    }

}
