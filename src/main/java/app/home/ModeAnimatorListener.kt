package app.home

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LayoutBinding
import app.island.ZenteNixController
import app.viewbinding.FragmentLoginBinding
import databinding.FloatingWindowBinding
import app.viewbinding.DetailHeaderBinding
import io.belvinor.android.box.ui.birth.view.WheelItemView

/**
 * One listener for several animations; mode says what type target has and what runs at each event.
 */
class ModeAnimatorListener(
    val target: Any,
    val mode: Int
) : Animator.AnimatorListener {

    /**
     * Mode 8 falls through to the else branch on end, which runs the lambda.
     */
    constructor(callback: () -> Unit) : this(
        callback, 8
    )

    /**
     * The controller is not kept; only the task runs when the animation ends.
     */
    constructor(task: () -> Unit, controller: ZenteNixController) : this(
        task, 1
    )

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            0 -> {
                (target as LayoutBinding).firstView.visibility = View.GONE
            }
            1 -> {
                // nothing to do when this animation starts
            }
            2 -> {
                (target as ConstraintLayout).visibility = View.VISIBLE
            }
            3 -> {
                (target as TextView).visibility = View.VISIBLE
            }
            // Nothing in the tree builds modes 6 and 7: their targets are typed as the tree's bindings
            // that hold a bottomFrame (the login page) and a layContainer (the island window).
            6 -> {
                (target as FragmentLoginBinding).bottomFrame.visibility = View.VISIBLE
            }
            7 -> {
                (target as FloatingWindowBinding).layContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            // For these modes everything happens at the start or on cancel.
            0, 2, 3, 4, 6, 7 -> {
                // nothing to do when these animations end
            }
            1 -> {
                (target as () -> Unit).invoke()
            }
            5 -> {
                (target as WheelItemView).animationStarted = false
            }
            else -> {
                // Any mode not listed above must have been built with a lambda as target, or the
                // cast fails.
                @Suppress("UNCHECKED_CAST")
                val callback = target as () -> Unit
                callback.invoke()
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no mode reacts to a repeat
    }

    override fun onAnimationCancel(animator: Animator) {
        when (mode) {
            // Puts the icon back to full scale when an animation is cut short.
            4 -> {
                (target as DetailHeaderBinding).ivBanner.apply {
                    scaleX = 1f
                    scaleY = 1f
                }
            }
        }
    }
}
