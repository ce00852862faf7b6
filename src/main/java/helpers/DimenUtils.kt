package helpers

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker

/**
 * Tracking calls: events reported through EventTracker.
 */
object DimenUtils {
    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun logEvent(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)
}
