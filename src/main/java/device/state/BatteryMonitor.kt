package device.state

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import receivers.receiverFlow

class BatteryMonitor(
    context: Context,
    coroutineScope: CoroutineScope
) {
    val batteryState: StateFlow<DeviceBattery> = run {
        // parseValue must handle all three actions. Until the first broadcast, the state reads
        // DeviceBattery(0, 0f).
        context.receiverFlow(IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }, ::parseValue)
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), DeviceBattery(0, 0f))
}
