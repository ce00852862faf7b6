/*
 * Waits 600 ms, then refreshes the system-info widgets; suspends the caller.
 */
package app.settings

import app.widget9.WidgetManager
import kotlinx.coroutines.delay

suspend fun shortDelayTask() {
    delay(600L)
    WidgetManager.refreshSystemInfoWidgets()
}
