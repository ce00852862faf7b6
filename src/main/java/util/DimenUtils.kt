package util

import android.content.Context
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
}
