package dimens

import android.content.Context
import kotlin.math.roundToInt

/** The pixel size of a dimension resource. */
fun Context.dimenPx(id: Int): Int = resources.getDimensionPixelSize(id)

/** dp in pixels for this context's display density, rounded. */
fun Context.pxOfDp(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/** [dimenPx] with the context passed first, as the photo widgets call it. */
@JvmName("dimenPxOf")
fun dimenPx(context: Context, id: Int): Int = context.dimenPx(id)

/** dp to whole pixels by the context's display density. */
fun dp(context: Context, dp: Number): Int = (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()
