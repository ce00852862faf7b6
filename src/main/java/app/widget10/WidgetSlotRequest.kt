/*
 * Throttles a widget slot fetch through RequestThrottle under a stored-time key, with a 30-minute
 * window passed in seconds.
 */
package app.widget10

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import app.throttle.RequestThrottle

val requestWidgetSlot: suspend CoroutineScope.() -> Unit = {
    RequestThrottle.throttleRequest("key_widget_slot_request_time", TimeUnit.MINUTES.toSeconds(30),
        WidgetSlotFetchCoroutine(1, null)
    )
}
