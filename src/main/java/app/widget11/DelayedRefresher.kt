/*
 * Calls the host's dismissWindow with the stored context ten seconds after refresh is called, from
 * a GlobalScope coroutine.
 */
package app.widget11

import android.content.Context
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedRefresher(
    private val host: HeadsetPopupReceiver,
    private val context: Context,
) {
    @OptIn(DelicateCoroutinesApi::class)
    fun refresh() {
        GlobalScope.launch {
            delay(10 * 1000)
            host.dismissWindow(context)
        }
    }

}
