package app.dimen

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import markread.MarkReadController
import kotlin.math.roundToInt

/**
 * dp to pixel conversions (by the display density) and dimension lookups.
 */
object DimenUtils {
    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun convertDpToPixel(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = px(context, dp.toFloat()).roundToInt()

    /**
     * The mark-read controller attached to the list (kept on the view, made on first use, as
     * utils.DimenUtils.markReadController). BaseBindingAdapter's data observer (ActionTask 22)
     * clears its combined flag on every data change, so the next pass re-marks the new rows.
     */
    @JvmStatic
    fun attachTo(view: RecyclerView): MarkReadController = utils.DimenUtils.markReadController(view)
}
