package common

import android.content.Context
import util.DimenUtils

/**
 * Sizes of the my-widget rows (HomeActionLambda 2, 6, 10): dp values in whole pixels, as
 * [DimenUtils] gives them. [dpToPxExact] is the border width (the same rounding).
 */
object AppKit {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = DimenUtils.dpToPx(context, dp)

    @JvmStatic
    fun dpToPxExact(context: Context, dp: Int): Int = DimenUtils.dpToIntPx(context, dp)
}
