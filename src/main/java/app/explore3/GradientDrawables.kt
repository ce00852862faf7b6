package app.explore3

import android.graphics.drawable.GradientDrawable
import app.sentry.AppContextHolder

/**
 * A gradient rectangle whose top corners are rounded by topRadius dp and bottom corners by
 * bottomRadius dp; Float.MAX_VALUE rounds the ends fully, whatever the size.
 */
fun gradientRect(topRadius: Float, bottomRadius: Float, colors: IntArray, orientation: GradientDrawable.Orientation): GradientDrawable {
    val density = AppContextHolder.context.resources.displayMetrics.density
    fun px(r: Float) = if (r == Float.MAX_VALUE) r else r * density
    val drawable = GradientDrawable(orientation, colors)
    if (topRadius == bottomRadius) {
        drawable.cornerRadius = px(topRadius)
    } else {
        val t = px(topRadius)
        val b = px(bottomRadius)
        drawable.cornerRadii = floatArrayOf(t, t, t, t, b, b, b, b)
    }
    return drawable
}
