package tracking

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import app.widget.content.ReservedBuilderC

/**
 * Sends one named tracking event through [EventReporter]. Callers that pass a mask first name
 * the arguments they leave out: bit 2 the page, bit 4 the block (passed as null).
 */
object EventTracker {

    @JvmStatic
    fun track(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = track(name, null, block)

    /**
     * The event name is set by the reporter's default event builder, so a block that sets its own
     * event info still reports under [name]'s page fields; [source] supplies the page.
     */
    @JvmStatic
    fun track(name: String, source: WidgetTrackable? = null, block: ((EventReporter) -> Any?)? = null) {
        val reporter = EventReporter(source, null) { (it as ReservedBuilderC).setEvent(name) }
        block?.invoke(reporter)
        reporter.send()
    }

    /** Reports a page view of [page], filled by the page's own tracking block. */
    @JvmStatic
    fun trackPage(page: WidgetTrackable, fill: (EventReporter) -> Any?) = track("app_view_screen", page, fill)
}
