package app.stats

import analytics.events.EventReporter
import tracking.EventTracker

/**
 * Tracking calls: events reported through EventTracker.
 */
object DimenUtils {
    /** Reports the named event with no page (mask: the arguments the caller left out). */
    @JvmStatic
    fun logAction(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = EventTracker.track(mask, name, block)
}
