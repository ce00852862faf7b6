package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources and alpha. */
object ColorUtils {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** The colour with its alpha set to the fraction (0..1). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int = androidx.core.graphics.ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
}
