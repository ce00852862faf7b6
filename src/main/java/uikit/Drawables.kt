package uikit

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.explore3.ImageHelper
import app.explore3.gradientRect
import app.sentry.AppContextHolder

/** Drawables built in code from colour resources; radii and widths in dp. */
object Drawables {
    @JvmStatic
    fun roundRect(colorRes: Int, radius: Float): Drawable = ImageHelper.createRoundedDrawable(colorRes, 0, radius)

    @JvmStatic
    fun rounded(colorRes: Int, radius: Float, strokeWidth: Float): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, 0, radius, strokeWidth)

    /** From the start colour resource to the end one, top and bottom corners rounded as given. */
    @JvmStatic
    fun gradient(topRadius: Float, bottomRadius: Float, startColorRes: Int, endColorRes: Int, orientation: GradientDrawable.Orientation): Drawable {
        val context = AppContextHolder.context
        return gradientRect(topRadius, bottomRadius, intArrayOf(context.getColor(startColorRes), context.getColor(endColorRes)), orientation)
    }
}
