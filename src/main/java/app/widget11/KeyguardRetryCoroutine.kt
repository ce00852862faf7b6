package app.widget11

import android.app.KeyguardManager
import android.content.Context
import kotlinx.coroutines.withContext
import lifeservice.LifeServiceWatcher
import logging.ResourceHelper

/**
 * Each check waits one second, so this loop covers roughly six seconds even when it stops
 * reporting early.
 */
suspend fun LifeServiceWatcher.watchKeyguard(context: Context) {
    ResourceHelper.debugLog(null) { "start keyguard check" }
    val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    // Checks the lock state six times, each time on the main thread.
    repeat(6) {
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            checkKeyguard(km)
        }
    }
}
