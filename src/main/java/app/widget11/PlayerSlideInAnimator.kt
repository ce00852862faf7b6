/*
 * Shows the bottom layout and slides the player view upward over 1200 ms. This happens when
 * animate is called directly or when the object is invoked as a suspend function; the scope
 * argument is not used.
 */
package app.widget11

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.viewbinding.PlayerLayoutBinding
import anim.FileUtils
import dimens.DimenUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlayerSlideInAnimator(
    private val binding: PlayerLayoutBinding,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = animate()

    fun animate() {
        binding.bottomLayout.visibility = View.VISIBLE
        // The start and end values are 0 dp and -100 dp, converted to pixels for the device
        // density, so the view ends 100 dp higher.
        FileUtils.createSlideAnimator(
            binding.playerView,
            1200,
            DimenUtils.dpToPx(context, 0),
            -DimenUtils.dpToPx(context, 100)
        ).apply {
            // Eases in and out instead of moving at constant speed.
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }
}
