package util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.explore3.ImageHelper
import app.explore3.gradientRect

/** Drawables built in code; radii and widths in dp. */
object Drawables {
    @JvmStatic
    fun roundRect(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    /** Through the given colour values, top and bottom corners rounded as given; flags does not change the shape. */
    @JvmStatic
    fun gradient(topRadius: Float, bottomRadius: Float, colors: IntArray, orientation: GradientDrawable.Orientation, flags: Int): Drawable =
        gradientRect(topRadius, bottomRadius, colors, orientation)
}
