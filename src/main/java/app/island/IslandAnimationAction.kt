/*
 * Two actions that run as plain functions: one restarts the cover and control image rotations, the
 * other hides the control group, fills the artist text and refits the window.
 */
package app.island

import android.view.View
import android.view.ViewGroup
import anim.rotate
import app.viewbinding.PlayerBinding
import app.island.ZenteNixController as IslandController

class IslandAnimationAction(
    private val controller: IslandController,
    private val binding: PlayerBinding
) : Function0<Unit> {
    override operator fun invoke() {
        controller.playAnimator?.cancel()
        controller.secondAnimator?.cancel()
        controller.playAnimator = null
        controller.secondAnimator = null
        controller.playAnimator = binding.ivImage.rotate(0f, 360f).apply { if (TodoUtils.isPlaying) start() }
        controller.secondAnimator = binding.ivControlImage.rotate(0f, 360f).apply { if (TodoUtils.isPlaying) start() }
    }
}


class IslandAnimationSwitch(
    private val binding: PlayerBinding,
    private val controller: IslandController
) : Function0<Unit> {
    override operator fun invoke() {
        val textView = binding.artistText
        val frameLayout = binding.controlGroupView
        // A non-empty customText wins over the title.
        textView.text = if (controller.customText.isEmpty()) {
            controller.title
        } else {
            controller.customText
        }
        frameLayout.alpha = 1.0f
        frameLayout.visibility = View.GONE
        // The height is reset to wrap content before updateWindowLayout applies the params.
        controller.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        controller.updateWindowLayout()
    }
}
