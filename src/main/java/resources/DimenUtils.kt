package resources

import android.content.Context

/**
 * dp to pixel conversions (by the display density) and dimension lookups.
 */
object DimenUtils {

    @JvmStatic
    fun getDimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)
}
