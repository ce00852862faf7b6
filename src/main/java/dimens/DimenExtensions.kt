package dimens

import android.content.Context
import kotlin.math.roundToInt

/** The pixel size of a dimension resource. */
fun Context.dimenPx(id: Int): Int = resources.getDimensionPixelSize(id)

/** dp in pixels for this context's display density, rounded. */
fun Context.pxOfDp(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
