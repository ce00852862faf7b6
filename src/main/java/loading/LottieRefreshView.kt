package loading

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import state.RefreshState

/**
 * A refresh header that shows a Lottie animation (the shared album's loading animation): while the
 * header is pulled out the animation follows the pull up to the trigger [offset]; while refreshing
 * it loops, as long as [owner] is at least started; back at rest it stops at its first frame.
 */
class LottieRefreshView(val view: LottieAnimationView, val owner: LifecycleOwner) {

    /** The header offset at which a release starts a refresh (RefreshHeaderController.triggerOffset). */
    var offset: Int = 0

    private var refreshing = false

    /** The header is now pulled out by [current] px (the trigger offset when not given). */
    fun onOffsetChanged(current: Int = offset) {
        if (refreshing || offset <= 0) return
        view.progress = (current.toFloat() / offset).coerceIn(0f, 1f)
    }

    fun onStateChanged(state: RefreshState) {
        when (state) {
            RefreshState.REFRESHING -> {
                refreshing = true
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    view.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                    view.playAnimation()
                }
            }
            RefreshState.IDLE -> {
                refreshing = false
                view.cancelAnimation()
                view.progress = 0f
            }
            else -> if (refreshing && state == RefreshState.RETURNING) {
                refreshing = false
                view.cancelAnimation()
            }
        }
    }
}
