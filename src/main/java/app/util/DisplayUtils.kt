package app.util

import android.content.Context
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density) and dimension lookups.
 */
object DisplayUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()
}
