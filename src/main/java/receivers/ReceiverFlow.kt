package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Broadcasts matching [filter] as a cold flow: each collector registers a receiver, every
 * broadcast is emitted through [parser], and the receiver is unregistered when collection ends.
 */
fun <T> Context.receiverFlow(filter: IntentFilter, parser: (Intent) -> T): Flow<T> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            trySend(parser(intent))
        }
    }
    registerReceiver(receiver, filter)
    awaitClose { unregisterReceiver(receiver) }
}
