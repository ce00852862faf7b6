package app.util

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density), dimension lookups and the activity behind a context.
 */
object DimenUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    /** The activity the context is, or wraps; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    @JvmStatic
    fun getDimensionPixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findActivityHost(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getDeviceInfo(context: Context?): WidgetTrackable? = trackableOf(context)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun track(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) = EventTracker.track(name, trackable, block)

    /**
     * The text size (px) of a clock widget's time bitmap (Christmas and Skyline clocks): it scales
     * with the widget's width as the standby clock preview's does (0.18768328 x width), the width
     * read from the widget's options (appWidgetMinWidth, dp); 28dp, the standby time widgets'
     * size, when the host states no width.
     */
    @JvmStatic
    fun getTextSize(context: Context, widgetId: Int): Float {
        val widthDp = android.appwidget.AppWidgetManager.getInstance(context)
            .getAppWidgetOptions(widgetId).getInt("appWidgetMinWidth")
        return if (widthDp > 0) 0.18768328f * px(context, widthDp.toFloat()) else px(context, 28f)
    }
}
