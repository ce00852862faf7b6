package app.explore3

import app.zentenix.BluetoothHeadsetContentKt
import kotlinx.coroutines.delay

/**
 * Invokes the callback after one second; cancellation during the delay skips it.
 */
private class DelayedOneSecondCallback(private val callback: BluetoothHeadsetContentKt) {
    suspend fun run() {
        delay(1000)
        callback.invoke()
    }
}
