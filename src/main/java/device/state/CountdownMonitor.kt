/*
 * Exposes countdown data as a StateFlow that starts from the empty TeldeMexCountdownData and then
 * takes each value the CountdownStateTimer pushes through trySend. The callback flow runs only
 * while collectors exist, and for 5 s after the last one leaves.
 */
package device.state

import android.content.Context
import app.settings.ActionDispatcher
import app.teldemex.WorkStateTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class CountdownMonitor(
    val context: Context,
    val coroutineScope: CoroutineScope) {

    val countdownState: StateFlow<TeldeMexCountdownData> = callbackFlow<TeldeMexCountdownData> {
        val widgetRenderer = CountdownStateTimer(context, ::trySend)
        WorkStateTimer.refreshAsync(widgetRenderer)
          val actionDispatcher = ActionDispatcher(widgetRenderer, 6)
        // This runs when the callback flow closes, once the sharing timeout has ended collection.
        awaitClose { actionDispatcher.invoke() }
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), TeldeMexCountdownData())
}
