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
    private val context: Context,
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

    // Power (dis)connect broadcasts carry no battery extras, so then the level and temperature come
    // from the sticky battery broadcast. Level is a whole percent; temperature arrives in tenths of a degree.
    private fun parseValue(intent: Intent): DeviceBattery {
        val battery = if (intent.action == Intent.ACTION_BATTERY_CHANGED) intent
        else context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra("level", 0) ?: 0
        val scale = battery?.getIntExtra("scale", 100) ?: 100
        val temperature = battery?.getIntExtra("temperature", 0) ?: 0
        return DeviceBattery(level * 100 / scale, temperature / 10f)
    }
}
