package utils

import android.content.Context
import android.media.MediaPlayer
import io.belvinor.android.box.R
import androidx.recyclerview.widget.RecyclerView
import markread.MarkReadController
import kotlin.math.roundToInt

/**
 * dp to pixel conversions and dimension lookups; also holds the looping burn-sound player so a new
 * one can stop the last.
 */
object DimenUtils {
    @JvmStatic
    var burnPlayer: MediaPlayer? = null

    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = px(context, dp.toFloat()).roundToInt()

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Int): Float = px(context, dp.toFloat())

    @JvmStatic
    fun dimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** The mark-read controller kept on the list, made on first use. */
    @JvmStatic
    fun markReadController(view: RecyclerView): MarkReadController =
        view.getTag(R.id.mark_read_controller) as? MarkReadController
            ?: MarkReadController(view).also { view.setTag(R.id.mark_read_controller, it) }
}
