package tracking

import android.content.Context
import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import app.widget.content.PageType
import app.widget.content.ReservedBuilderC

/**
 * Tracking calls: events reported through EventTracker for the page behind a context.
 */
object DimenUtils {
    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findTracker(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getTracker(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun pageOf(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun trackable(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun track(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** The trackable page behind the context, or null (ChargingAnimationAction's name). */
    @JvmStatic
    fun findTrackContext(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter (ChargingAnimationAction's name). */
    @JvmStatic
    fun trackEventOnContext(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackForPage(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackView(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event with no page (mask: the arguments the caller left out). */
    @JvmStatic
    fun trackWithDefaults(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = EventTracker.track(mask, name, block)
    @JvmStatic
    fun trackEvent(eventName: String, trackable: WidgetTrackable?, configure: ((EventReporter) -> Any?)?) =
        EventTracker.track(eventName, trackable, configure)

    /** Reports the named event under the given page rather than a trackable's; the block fills the reporter. */
    @JvmStatic
    fun trackForPageType(pageType: PageType?, name: String, block: ((EventReporter) -> Any?)?) {
        val reporter = EventReporter(null, pageType) { (it as ReservedBuilderC).setEvent(name) }
        block?.invoke(reporter)
        reporter.send()
    }

    /** Reports a popup view under the given page. */
    @JvmStatic
    fun trackViewForPageType(pageType: PageType?, block: ((EventReporter) -> Any?)?) =
        trackForPageType(pageType, "popup_window_view", block)
}
