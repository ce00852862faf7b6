package dimen

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * dp and sp to pixel conversions (rounded to whole pixels unless the name says float) and
 * dimension lookups.
 */
object DimenUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2Px(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpInt(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpRound(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun toPx(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun toPixels(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPxRounded(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun floatDpToPx(context: Context, dp: Float): Int = px(context, dp).roundToInt()

    @JvmStatic
    fun dp2pxF(context: Context, dp: Float): Float = px(context, dp)

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Int): Float = px(context, dp.toFloat())

    @JvmStatic
    fun dpToPxOther(context: Context, dp: Float): Float = px(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun getDimensionPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)
}
