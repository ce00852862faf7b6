package ext

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf
import android.content.Context
import kotlin.math.roundToInt

/** dp conversion, dimension lookups and tracking calls (through tracking.EventTracker) on a context. */
object ContextExt {
    @JvmStatic
    fun dp(context: Context, dp: Number): Int = (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dimen(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findTrackPage(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun pageContext(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackEvent(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)
}
