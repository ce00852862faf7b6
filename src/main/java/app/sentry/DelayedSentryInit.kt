/*
 * Runs checkLooker, suspends two seconds, then runs lookerInit.initLooker, so callers must run it
 * inside a coroutine.
 */
package app.sentry

import android.app.Application
import kotlinx.coroutines.delay

object DelayedSentryInit {
    suspend fun initLookerDelayed(application: Application) {
        CoroutineSuspendMarker.checkLooker(application)
        delay(2000L)
        CoroutineSuspendMarker.lookerInit.initLooker(application)
    }
}
