package viewutil

import android.graphics.drawable.Drawable
import app.explore3.ImageHelper

/** Rounded and outlined rectangles from colour resources (see ImageHelper.createRoundedDrawable). */
object DrawableUtils {
    /** Radius and stroke width in dp, then the colour resource of the fill and the stroke. */
    @JvmStatic
    fun rounded(radius: Float, strokeWidth: Float, colorRes: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, colorRes, radius, strokeWidth)

    @JvmStatic
    fun stroke(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)
}
