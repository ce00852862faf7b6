package app.util

import android.graphics.drawable.Drawable
import app.explore3.ImageHelper

/** Rounded rectangles filled with a colour resource (see ImageHelper.createRoundedDrawable). */
object DrawableUtils {
    /** Radius and stroke width in dp, then the colour resource of the fill and the stroke. */
    @JvmStatic
    fun createRoundedDrawable(radius: Float, strokeWidth: Float, colorRes: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, colorRes, radius, strokeWidth)
}
