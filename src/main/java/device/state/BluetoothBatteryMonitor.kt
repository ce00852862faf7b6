package device.state

import app.island.WidgetActions
import android.content.Context
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import receivers.receiverFlow

class BluetoothBatteryMonitor(
    val context: Context,
    val coroutineScope: CoroutineScope
) {
    /**
     * Stays at BooleanIntPair(false, 0) until both flows have emitted. Receivers stay registered
     * for 5 s after the last collector leaves.
     */
    val batteryState: StateFlow<BooleanIntPair> = run {

        val batteryFlow = context.receiverFlow(
            filter = IntentFilter("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED"),
            parser = WidgetActions(18)
        )
        val filter = IntentFilter().apply {
            addAction("android.bluetooth.device.action.ACL_CONNECTED")
            addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
        }
        val connectionFlow= context.receiverFlow(
            filter = filter,
            parser = WidgetActions(19)
        )
        // combine waits for a value from each flow. BooleanIntPair receives the connection value
        // first, then the battery value.
        combine(connectionFlow, batteryFlow) { connected, level -> BooleanIntPair(connected as Boolean, level as Int) }
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = BooleanIntPair(false, 0)
    )
}
