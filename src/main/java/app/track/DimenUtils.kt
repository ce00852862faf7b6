package app.track

import analytics.events.EventReporter
import tracking.EventTracker

/**
 * Tracking calls: events reported through EventTracker.
 */
object DimenUtils {
    /** Reports the named event with no page (mask: the arguments the caller left out). */
    @JvmStatic
    fun track(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = EventTracker.track(mask, name, block)

    /** Same as [track]: the named event with no page; LogMessageSupplier 13's CPU mismatch report. */
    @JvmStatic
    fun report(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = EventTracker.track(mask, name, block)
}
