package app.widget11

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.viewbinding.PlayerLayoutBinding
import anim.FileUtils
import dimens.DimenUtils

class PlayerSlideInAnimator(
    private val binding: PlayerLayoutBinding,
    private val context: Context,
) {

    /**
     * Shows the bottom layout, then slides the player from 0 up to -100 dp over 1200 ms.
     */
    fun animate() {
        binding.layBottom.visibility = View.VISIBLE
        FileUtils.createSlideAnimator(
            binding.layPlayer,
            1200,
            DimenUtils.dpToPx(context, 0),
            -DimenUtils.dpToPx(context, 100)
        ).apply {
            // Eases in and out so the slide starts and ends slowly.
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }
}
