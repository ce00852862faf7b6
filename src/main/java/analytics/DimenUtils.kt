package analytics

import android.content.Context
import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf

/**
 * Tracking calls: events reported through EventTracker for the page behind a context.
 */
object DimenUtils {
    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findTrackPage(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackEvent(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)
}
