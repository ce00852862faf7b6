package ext

import android.content.Context
import kotlin.math.roundToInt

/** dp conversion and dimension lookups on a context. */
object ContextExt {
    @JvmStatic
    fun dp(context: Context, dp: Number): Int = (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dimen(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)
}
