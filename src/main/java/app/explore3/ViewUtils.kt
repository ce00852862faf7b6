package app.explore3

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import kotlin.reflect.KClass

/** Click handling, press feedback and activity starts for views. */
object ViewUtils {
    /** Clicks within half a second of the last handled one are dropped (setClickListenerSafe). */
    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = view.setClickListenerSafe { action(it) }

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Any?) = view.setClickListenerSafe { action(it) }

    /** Dims the view while it is pressed; the touch still reaches its click listener. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyPressEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    @JvmStatic
    fun startActivity(context: Context, cls: KClass<*>, bundle: Bundle?) = context.startTargetActivity(cls.java, bundle)
}
