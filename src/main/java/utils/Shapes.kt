package utils

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/** Shape drawables built in code. */
object Shapes {
    /** A rectangle with corners rounded by [radiusDp] dp (the personality page's content box, WidgetLambdaDispatcher 17). */
    @JvmStatic
    fun roundedBackground(radiusDp: Int): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radiusDp * Resources.getSystem().displayMetrics.density
    }
}
