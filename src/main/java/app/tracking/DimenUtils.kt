package app.tracking

import android.content.Context
import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf

/**
 * Tracking calls: events reported through EventTracker; the device info is the trackable page behind a context.
 */
object DimenUtils {
    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getDeviceInfo(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun track(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackClick(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackEvent(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)
}
