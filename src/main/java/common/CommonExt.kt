package common

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf
import android.content.Context
import app.widget.content.PageType
import app.widget.content.ReservedBuilderC

/** Unit conversions and tracking calls (through tracking.EventTracker). */
object CommonExt {
    /** dp in pixels by the display density, as a float (a dimension default). */
    @JvmStatic
    fun dp(context: Context, dp: Number): Float = dp.toFloat() * context.resources.displayMetrics.density

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findPageTracker(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event with no page (mask: the arguments the caller left out). */
    @JvmStatic
    fun trackEvent(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = EventTracker.track(mask, name, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackPageEvent(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event under a page name given directly (no trackable page); the block fills the reporter. */
    @JvmStatic
    fun trackPageNameEvent(pageName: PageType, name: String, block: ((EventReporter) -> Any?)?) {
        val reporter = EventReporter(null, pageName) { (it as ReservedBuilderC).setEvent(name) }
        block?.invoke(reporter)
        reporter.send()
    }
}
