package app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** The activity behind a context, and tinted drawables. */
object ViewUtils {
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** A copy of the drawable tinted with the colour. */
    @JvmStatic
    fun tint(drawable: Drawable, color: Int): Drawable {
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
