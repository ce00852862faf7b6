package app.fliptime

import android.animation.ValueAnimator
import app.viewbinding.FragmentFlipTimeBinding

/**
 * Colour-animation step for the flip-clock screen (MaskFadeCoroutine): kind 0 paints the animated
 * ARGB value onto the binding's mask view.
 */
class ClickListener(
    private val binding: FragmentFlipTimeBinding,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> binding.maskView.setBackgroundColor(animation.animatedValue as Int)
        }
    }
}
