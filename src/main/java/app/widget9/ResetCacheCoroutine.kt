package app.widget9

import device.state.AppGlobals
import kotlinx.coroutines.delay

/**
 * Waits 800 ms, then asks both music widgets for an update, clears recorded errors and forces
 * re-initialization.
 */
suspend fun resetCache() {
    delay(800L)
    WidgetManager.requestWidgetUpdate("film-music", null)
    WidgetManager.requestWidgetUpdate("ipod-music", null)
    AppGlobals.errorFlow.value.clear()
    WidgetManager.initialized = false
}
