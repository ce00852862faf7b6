/*
 * Suspends for one second, then calls WidgetManager.requestUpdateAll; cancelling during the wait
 * skips the call.
 */
package app.home

import app.widget9.WidgetManager
import kotlinx.coroutines.delay

suspend fun DelayedTaskJob() {
        delay(1000)
        WidgetManager.requestUpdateAll()
    }
