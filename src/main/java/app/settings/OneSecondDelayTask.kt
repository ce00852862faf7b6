/*
 * Waits one second, then refreshes the system-info widgets; suspends the caller.
 */
package app.settings

import app.widget9.WidgetManager
import kotlinx.coroutines.delay

suspend fun oneSecondDelayTask() {
    delay(1000L)
    WidgetManager.refreshSystemInfoWidgets()
}
