package app.widget9

import kotlinx.coroutines.delay

/**
 * Waits two seconds, then runs the widget check.
 */
class DelayedWidgetRefresh {

    suspend fun run() {
        // The check runs only after the two second delay; cancelling during the delay skips it.
        delay(2000L)

        WidgetManager.trackWidgetCheck()
    }
}
