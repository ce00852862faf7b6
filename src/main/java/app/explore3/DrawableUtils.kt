package app.explore3

import android.graphics.drawable.Drawable

/** Rounded rectangles filled with a colour resource (see ImageHelper.createRoundedDrawable). */
object DrawableUtils {
    @JvmStatic
    fun createRoundedDrawable(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    fun roundRect(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    /** Radius and stroke width in dp, then the colour resource of the fill and the stroke. */
    @JvmStatic
    fun roundRectOf(radius: Float, strokeWidth: Float, colorRes: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, colorRes, radius, strokeWidth)
}
