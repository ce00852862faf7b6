package anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/** Builds the view animators the screens start: slides, scale pulses and fades. */
object FileUtils {

    /** Moves the view vertically from [from] to [to] px over [duration] ms. */
    @JvmStatic
    fun createSlideAnimator(view: View, duration: Long, from: Number, to: Number): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from.toFloat(), to.toFloat()).setDuration(duration)

    @JvmStatic
    fun translateAnimator(view: View, duration: Long, from: Float, to: Float): ObjectAnimator =
        createSlideAnimator(view, duration, from, to)

    /** Scales the view in both directions through [values]. */
    @JvmStatic
    fun scaleAnimator(view: View, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, *values),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, *values),
        )

    @JvmStatic
    fun scaleUp(view: View, from: Float, to: Float): ObjectAnimator = scaleAnimator(view, from, to)

    /** Fades the view's alpha from [from] to [to]. */
    @JvmStatic
    fun fadeAnimator(from: Float, to: Float, view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to)

    @JvmStatic
    fun fadeIn(from: Float, to: Float, view: View): ObjectAnimator = fadeAnimator(from, to, view)
}
