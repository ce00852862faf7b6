/*
 * Sets LiveView.hasStarted to true when an animation starts and to false when it ends, whatever
 * the flag. At the end the flag also picks what the view shows; repeat and cancel do nothing.
 */
package app.ui.flip

import android.animation.Animator
import android.view.View
import io.belvinor.android.box.ui.birth.view.LiveView

internal class LiveViewAnimatorListener(val pView: LiveView, val flag: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        val ptr = pView
        // Both branches set the same value, so the flag has no effect at start.
        when (flag) {
            0 -> ptr.hasStarted = true
            else -> ptr.hasStarted = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val ptr = pView
        // flag 0 shows the running state. Other flags hide the faded-out age view as INVISIBLE, which keeps
        // its layout space.
        when (flag) {
            0 -> {
                // Cleared before the state change, in both branches.
                ptr.hasStarted = false
                ptr.showRunningState()
            }
            else -> {
                ptr.hasStarted = false
                ptr.binding.userAgeView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
