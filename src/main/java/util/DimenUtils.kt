package util

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf
import android.content.Context
import app.widget.data.CountWidgetData
import kotlin.math.roundToInt

/**
 * dp to pixel conversions and dimension lookups.
 */
object DimenUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToIntPx(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Int): Float = px(context, dp.toFloat())

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dimenFloat(context: Context, id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun dimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findTrackable(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getDeviceInfo(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getTrackable(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getWidgetTrackable(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun track(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackClick(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackEvent(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /** Reports a page view of the page, filled by its own tracking block. */
    @JvmStatic
    fun trackPage(page: WidgetTrackable, fill: EventReporter.() -> Any?) = EventTracker.trackPage(page, fill)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getWindowContext(context: Context?): WidgetTrackable? = trackableOf(context)

    /**
     * The placed desktop widget row of this type and family (the rows as last read from the
     * database), or null when none is on the desktop.
     */
    @JvmStatic
    fun findWidgetConfig(widgetType: String, widgetFamily: String): CountWidgetData? =
        app.utils.DimenUtils.desktopWidgets.firstOrNull { it.type == widgetType && it.name == widgetFamily }
}
