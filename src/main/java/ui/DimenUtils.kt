package ui

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf
import android.content.Context
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density) and dimension lookups. Also the operate-dialog gate: canOpen with the time it was set.
 */
object DimenUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
    /** While set, the home operate dialog is held back (for ten minutes after [currentTimeMillis]). */
    @JvmField
    var canOpen: Boolean = false

    @JvmField
    var currentTimeMillis: Long = 0L

    @JvmStatic
    fun dimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun getPixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** The value scaled by the display density like dp2px, unrounded (a corner radius). */
    @JvmStatic
    fun scalePx(context: Context, value: Number): Float = px(context, value.toFloat())

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findTrackPage(context: Context?): WidgetTrackable? = trackableOf(context)

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun findTrackable(context: Context?): WidgetTrackable? = trackableOf(context)
}
