package density

import android.content.Context
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density) and dimension lookups.
 */
object DensityUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun px2dp(context: Context, px: Number): Int = (px.toFloat() / context.resources.displayMetrics.density).roundToInt()
}
