package display

import android.content.Context
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density) and dimension lookups. Also the screen width in pixels.
 */
object DisplayUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2pxF(context: Context, dp: Number): Float = px(context, dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun getDimensionPixel(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun pxToDp(context: Context, px: Number): Int = (px.toFloat() / context.resources.displayMetrics.density).roundToInt()
}
