package app.widget9

import app.drasadex.CommonWidgetProvider
import kotlinx.coroutines.delay

class AppWidgetsUpdateCoroutine(private val controllerRegistry: CommonWidgetProvider, private val appWidgetIds: IntArray?) {
    public final suspend fun run() {
        // Wait a random 0..60 seconds before requesting the updates
        val secondsRange = 0..60
        val delayMillis = secondsRange.random() * 1000L
        delay(delayMillis)
        // A null id array throws here, and only after the delay has passed.
        for (i in appWidgetIds!!) {
            val widget = controllerRegistry.getWidgetHandler(i)
            // Ids with no registered handler are skipped.
            if (widget != null) {
                widget.requestUpdateForCommon(i)
            }
        }
    }
}
