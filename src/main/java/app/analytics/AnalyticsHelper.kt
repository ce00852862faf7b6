package app.analytics

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import android.content.Context
import tracking.EventTracker
import tracking.trackableOf

/**
 * Tracking calls of the hybrid bridge: the trackable page behind a context, and events reported for
 * it through EventTracker.
 */
object AnalyticsHelper {
    /** The trackable page the context belongs to, or null when it is none. */
    @JvmStatic
    fun getWidgetInfo(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun track(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)
}
