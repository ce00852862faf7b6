package device.state

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import receivers.receiverFlow
import java.util.Date

class DateChangeMonitor(
    val context: Context,
    val coroutineScope: CoroutineScope) {

    val dateState: StateFlow<Date> = run {
        // TIME_TICK arrives each minute. DATE_CHANGED and TIME_CHANGED cover midnight and manual
        // clock changes.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        }

         // Until the first broadcast arrives, the value is the Date taken at construction.
         context.receiverFlow(filter,::parseValue)
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), Date())

    // Every one of the three broadcasts means the date may have moved: the value is the time now.
    private fun parseValue(intent: Intent): Date = Date()
}
