package device.state

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.dispatch3.ActionRunner
import account.AccountCenter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.logging.ResourceHelper
// The app's merged broadcast receiver (kind 5: hands each intent to the delivery step).
import receiver.ChargingReceiver

class ReceiverRegistrar<T>(
    private val context: Context,
    private val filter:IntentFilter,
    private val block:(Intent) -> T
) {
    /**
     * Suspends until the producer channel is closed or cancelled, so call it from the producer's
     * coroutine.
     */
    suspend fun run(producer: ProducerScope<T>) {
        val deliver = AccountCenter(16, block, producer)
        val receiver = ChargingReceiver(deliver, 5)
        ResourceHelper.debug(null) {
            "register broadcast for data source: ${filter.actionsIterator().asSequence().joinToString()}"
        }
        // registerReceiver hands back the current sticky intent, which is delivered right away
        deliver(ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED))
        val unregister =
            ActionRunner(context, receiver, 5, filter)
        // unregister runs only after the channel closes, so the receiver stays registered for as
        // long as the flow is collected.
        producer.awaitClose(unregister)
    }
}
