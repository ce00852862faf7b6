package display

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import dispatch.EventDispatcher
import tracking.EventTracker
import android.content.Context
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density) and dimension lookups.
 */
object DimenUtils {
    /** Set to send EventReporter's events somewhere other than the default dispatcher. */
    @JvmStatic
    var eventDispatcher: EventDispatcher? = null

    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackClick(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)
}
