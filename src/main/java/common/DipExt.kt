package common

import android.content.Context
import kotlin.math.roundToInt

/** dp (whole) in pixels for this context's display density, rounded. */
fun Context.dipIntToPxInt(dp: Int): Int = dipToPxFloat(dp.toFloat()).roundToInt()

/** dp (whole) in pixels for this context's display density. */
fun Context.dipIntToPxFloat(dp: Int): Float = dipToPxFloat(dp.toFloat())

/** dp in pixels for this context's display density, rounded. */
fun Context.dipToPxInt(dp: Float): Int = dipToPxFloat(dp).roundToInt()

/** dp in pixels for this context's display density. */
fun Context.dipToPxFloat(dp: Float): Float = dp * resources.displayMetrics.density
