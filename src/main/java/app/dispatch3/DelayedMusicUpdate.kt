package app.dispatch3

import app.widget9.WidgetManager
import kotlinx.coroutines.delay

class DelayedMusicUpdate() {
    suspend fun run() {
        // Waits 300 ms so that state changes made just before have time to settle before the
        // widgets are set up.
        delay(300L)
        WidgetManager.initializeOnce()
    }
}
