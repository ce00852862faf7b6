/*
 * After a random wait of 0 to 60 whole seconds, asks the registry for each id's handler and
 * requests a refresh, skipping ids that have no handler.
 */
package app.widget9

import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import kotlinx.coroutines.delay

class AppWidgetsUpdateCoroutine(private val controllerRegistry: BaseCommonWidgetProvider, private val appWidgetIds: IntArray?) {
    public final suspend fun run() {
        // Wait a random 0..60 seconds before requesting the updates
        val secondsRange = 0..60
        val delayMillis = secondsRange.random() * 1000L
        delay(delayMillis)
        // A null id array throws here, only after the wait.
        for (i in appWidgetIds!!) {
            val widget = controllerRegistry.getWidgetHandler(i)
            if (widget != null) {
                widget.requestUpdateForCommon(i)
            }
        }
    }
}
