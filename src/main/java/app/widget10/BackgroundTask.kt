package app.widget10

import kotlinx.coroutines.CoroutineScope

/**
 * The widget service's half-hourly task (ScheduledWidgetUpdater 13 launches kind 2 once 30
 * minutes have passed): the widget slot configuration is requested again (requestWidgetSlot,
 * itself held to once per 30 minutes by its stored request time), so widgets draw from fresh
 * slot data. Kind 2 is the only one constructed.
 */
class BackgroundTask(private val kind: Int, private val arg: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requestWidgetSlot(scope)
    }
}
