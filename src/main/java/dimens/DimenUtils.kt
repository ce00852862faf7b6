package dimens

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import tracking.EventTracker
import tracking.trackableOf
import android.content.Context
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density) and dimension lookups. Also the flag that keeps the splash ad from loading.
 */
object DimenUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
    /** While set, no splash ad is loaded. */
    @JvmField
    var splashBlocked: Boolean = false

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPxF(context: Context, dp: Number): Float = px(context, dp.toFloat())

    /** The trackable page behind the context, or null. */
    @JvmStatic
    fun getWidgetTrackable(context: Context?): WidgetTrackable? = trackableOf(context)
}
