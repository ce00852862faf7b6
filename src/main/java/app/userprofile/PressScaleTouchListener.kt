/*
 * Kind 0 hides the top menu of a binding on any touch. Other kinds scale a target view to 0.9 on
 * press and back to 1.0 on release. Both branches return false, so the event is never consumed and
 * click handling still runs.
 */
package app.userprofile

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.viewbinding.EditProfileTopBinding

class PressScaleTouchListener(val kind: Int, source: Any?, val target: Any?) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                EditProfileFragment.hideTopMenu(target as EditProfileTopBinding)
                return false
            }

            else -> {
                val topMenuView = target as View
                // Each press starts a new 200 ms animator on scaleX and scaleY, and no animator is
                // kept between events.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val pressAnim = ObjectAnimator.ofPropertyValuesHolder(
                        topMenuView,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f)
                    )
                    pressAnim.duration = 200L
                    pressAnim.interpolator = AccelerateDecelerateInterpolator()
                    pressAnim.start()
                } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    val releaseAnim = ObjectAnimator.ofPropertyValuesHolder(
                        topMenuView,
                        PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1.0f)
                    )
                    releaseAnim.duration = 200L
                    releaseAnim.interpolator = AccelerateDecelerateInterpolator()
                    releaseAnim.start()
                }
                return false
            }
        }
    }
}
