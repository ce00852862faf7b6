package common

import android.content.Context

/** Unit conversions. */
object CommonExt {
    /** dp in pixels by the display density, as a float (a dimension default). */
    @JvmStatic
    fun dp(context: Context, dp: Number): Float = dp.toFloat() * context.resources.displayMetrics.density
}
