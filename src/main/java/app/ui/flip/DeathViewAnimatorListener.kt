/*
 * Clears DeathView's animating flag when an animation ends. For type 0 it also swaps the header
 * for the result text and result view, then starts the countdown and the timer. Start, repeat and
 * cancel do nothing.
 */
package app.ui.flip

import android.animation.Animator
import android.view.View
import android.widget.TextView
import io.belvinor.android.box.ui.birth.view.DeathView

internal class DeathViewAnimatorListener(val view: DeathView, val type: Int) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (type == 0) {
            // Cleared first in both branches.
            view._animating = false
            val binding = view.binding
            binding.headerLayout.visibility = View.GONE
            (binding.resultText as TextView).visibility = View.VISIBLE
            binding.resultView.visibility = View.VISIBLE
            view.startCountdown()
            view.timer.start()
        } else {
            view._animating = false
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
