package app.widget9

import kotlinx.coroutines.delay

class DelayedUpdateCoroutine(private val widgetHolder: BaseWidgetProvider) {
    public final suspend fun run() {
        // Wait a random 0..60 seconds before requesting the update
        val secondsRange = 0..60
        // The range is inclusive, so the delay runs from 0 to 60000 ms; for example, 37 gives
        // 37000 ms.
        val delayMillis = secondsRange.random() * 1000L
        delay(delayMillis)
        val widget = widgetHolder.widget
        // If no widget is attached by then, nothing is requested.
        widget?.requestUpdate()
    }
}
