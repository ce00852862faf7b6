package utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** sp conversion on a context. */
object ContextUtils {
    /** sp in whole pixels by the display's scaled density. */
    @JvmStatic
    fun spToPx(context: Context, sp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).roundToInt()
}
