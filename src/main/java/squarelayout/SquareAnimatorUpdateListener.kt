/*
 * Moves a SquareLayoutManager along an animation by setting both offsets from the animated value
 * on each frame and requesting a layout.
 */
package squarelayout

import android.animation.ValueAnimator
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager

internal class SquareAnimatorUpdateListener(
    private val layoutManager: SquareLayoutManager,
    private val startOrientation: Float,
    private val endOrientation: Float,
    private val targetDuration: Long,
    private val startPercentage: Float,
    private val endPercentage: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Float
        // end is treated as a total change: with start 0, end 1000, duration 500 and a value of
        // 250, the offset is 0 + (1000 / 500) × 250 = 500, and at a value of 500 it reaches start
        // + end.
        layoutManager.verticalOffset = (startOrientation + (endOrientation / targetDuration) * currentValue).toLong()
        layoutManager.horizontalOffset = (startPercentage + (endPercentage / targetDuration) * currentValue).toLong()
        layoutManager.requestLayout()
    }
}
