/*
 * Fragment that binds the standby present layout and fades a slot's preview view in and out.
 * setPreviewVisible drives both directions and keeps the pending auto-hide Runnable in the view's
 * tag. stopPreview simply forwards to it.
 */
package standby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.BaseBindingFragment
import databinding.FragmentStandbyPresentBinding
import app.widget.content.PageType
import app.dispatch.WidgetLambdaDispatcher

class StandbyPreviewHolder : BaseBindingFragment<FragmentStandbyPresentBinding>() {

    override fun defaultPageName() = PageType.STANDBY_PREVIEW_PAIR

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStandbyPresentBinding {
        return StandbyPresentInflater
    }

    override fun createBindingCallback(): (FragmentStandbyPresentBinding) -> Any? {
        return WidgetLambdaDispatcher(this, 20)
    }

    fun setPreviewVisible(view: View, visible: Boolean?) {
        // A null visible toggles the view: one that is currently visible is hidden, and a hidden
        // one is shown.
        if (visible ?: !view.isVisible) {
            view.animate()
                .alpha(1f)
                .setDuration(300)
                .withStartAction { view.isVisible = true }
                .start()

            // hides the view again after a delay
            val hideRunnable = Runnable { setPreviewVisible(view, false) }
            // Cancelling the earlier pending hide restarts the timer. A view shown at 0 ms and
            // again at 2000 ms hides at 5000 ms, not at 3000 ms.
            view.removeCallbacks(view.tag as? Runnable)
            view.tag = hideRunnable
            view.postDelayed(hideRunnable, 3000)
        } else {
            // Clearing the tag stops a stale Runnable from being cancelled later. Setting
            // isInvisible at the end keeps the view's layout space.
            view.removeCallbacks(view.tag as? Runnable)
            view.tag = null
            view.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction { view.isInvisible = true }
                .start()
        }
    }

    /** Hides (false), shows (true) or toggles (null) a slot's menu view: setPreviewVisible, as WidgetBind calls it. */
    fun stopPreview(view: View, visible: Boolean?) = setPreviewVisible(view, visible)
}
