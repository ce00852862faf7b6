package dimen

import android.content.Context
import kotlin.math.roundToInt

/*
 * dp to pixel conversions as top-level and Context extension functions: Int results are rounded
 * to whole pixels, Float results are exact.
 */

private fun pxOf(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

fun dipToPx(context: Context, dp: Float): Int = pxOf(context, dp).roundToInt()

fun dipToPxInt(context: Context, dp: Int): Int = pxOf(context, dp.toFloat()).roundToInt()

fun dipToPxFloat(context: Context, dp: Float): Float = pxOf(context, dp)

fun dipIntToPxInt(context: Context, dp: Int): Int = pxOf(context, dp.toFloat()).roundToInt()

fun dipIntToPxFloat(context: Context, dp: Int): Float = pxOf(context, dp.toFloat())

fun Context.dpToPx(dp: Int): Int = pxOf(this, dp.toFloat()).roundToInt()

fun Context.dp2px(dp: Int): Int = pxOf(this, dp.toFloat()).roundToInt()

fun Context.dp(dp: Int): Float = pxOf(this, dp.toFloat())
