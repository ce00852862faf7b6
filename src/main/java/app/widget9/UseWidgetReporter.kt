/*
 * Implements a suspend function type that, when invoked, sends WidgetManager.collectWidgetNames()
 * to AnalyticsEvents.trackWidgetCheck.
 */
package app.widget9

import analytics.actions.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope

class UseWidgetReporter : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val widgetNames = WidgetManager.collectWidgetNames()
        AnalyticsEvents.trackWidgetCheck(widgetNames)
    }
}
