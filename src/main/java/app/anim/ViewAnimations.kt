package app.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd

/** Hide animations for pop-up menus. */
object ViewAnimations {

    /**
     * Fades [view] from opaque to [toAlpha] over [duration] ms and sets it GONE when the fade ends;
     * the caller starts the returned animator.
     */
    @JvmStatic
    fun animate(view: View, toAlpha: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, toAlpha).setDuration(duration).apply {
            doOnEnd { view.visibility = View.GONE }
        }
}
