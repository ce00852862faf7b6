package app.widget9

import device.state.AppGlobals
import device.state.MusicNotificationState
import kotlinx.coroutines.delay

/**
 * Waits 800 ms, then asks both music widgets for an update, reloads the stored music info (the
 * lazy store behind errorFlow holds the MusicNotificationState) and forces re-initialization.
 */
suspend fun resetCache() {
    delay(800L)
    WidgetManager.requestWidgetUpdate("film-music", null)
    WidgetManager.requestWidgetUpdate("ipod-music", null)
    (AppGlobals.errorFlow.value as MusicNotificationState).loadMusicInfo()
    WidgetManager.initialized = false
}
