package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import kotlin.reflect.KClass

/** Clicks, drawables, activity starts and clamping. */
object ViewUtils {
    /** Clicks within half a second of the last handled one are dropped (setClickListenerSafe). */
    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.setClickListenerSafe { action(it) }

    @JvmStatic
    fun setOnSingleClick(view: View, action: (View) -> Any?) = view.setClickListenerSafe { action(it) }

    @JvmStatic
    fun roundedDrawable(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    @JvmStatic
    fun startActivity(context: Context, cls: KClass<*>, bundle: Bundle?) = context.startTargetActivity(cls.java, bundle)

    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
