/*
 * Waits three seconds in the calling coroutine, then starts the second intent of the array as an
 * activity through a helper that logs the call first.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedIntentLauncher(val context: Context, val intents: Array<Intent>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        // Only index 1 is used and index 0 is ignored, so the array must hold at least two intents
        // or this line throws.
        val intent = intents[1]
        startActivityLogged(context, intent)
    }

    companion object {
        // Logs the start-activity call and skips a null intent
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
