/*
 * Animation frame listener with two modes chosen by type: 0 resizes a ConstraintLayout from its
 * width, and any other type moves a trimmer's play indicator by its left margin.
 */
package app.island

import android.animation.ValueAnimator
import android.util.Log
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import util.DimenUtils

class TransitionAnimatorListener(
    private val type: Int,
    private val target: Any,
    private val source: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Type 0 expects a ConstraintLayout target with an ZenteNixController source; any other type
     * expects FrameLayout.LayoutParams with a VideoTrimmerView, else the casts throw.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.type) {
            0 -> {
                val constraintLayout = this.target as ConstraintLayout
                val islandController = this.source as ZenteNixController
                // 动画处理
                val animValue = valueAnimator.animatedValue.toString().toInt() / 4.5f
                constraintLayout.layoutParams?.width = valueAnimator.animatedValue.toString().toInt()
                if (animValue > DimenUtils.dp2px(islandController.service, 40)) {
                    constraintLayout.layoutParams?.height = animValue.toInt()
                }
                constraintLayout.requestLayout()
            }
            else -> {
                val layoutParams = this.target as FrameLayout.LayoutParams
                val trimmerView = this.source as VideoTrimmerView
                // 动画处理
                layoutParams.leftMargin = valueAnimator.animatedValue as? Int? ?: 0
                // Reassigning the params makes the indicator pick up the new margin; if
                // playIndicator is null, the assignment is skipped.
                trimmerView.playIndicator?.layoutParams = layoutParams
                // Logs the margin on every frame.
                Log.d("VideoTrimmerView", "----onAnimationUpdate--->>>>>>>" + layoutParams.leftMargin)
            }
        }
    }
}
