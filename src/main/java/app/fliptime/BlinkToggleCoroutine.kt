package app.fliptime

import android.view.View
import app.viewbinding.ImageGridBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Coroutine body that switches the image view between visible and invisible
 * once per second for as long as the given scope stays active.
 */
internal class BlinkToggleCoroutine(private val binding: ImageGridBinding) {
    /**
     * The visibility flips before each one-second wait, so the first change shows at once;
     * cancelling the scope ends the loop at the next check or inside delay.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            binding.imageOne.visibility =
                if (binding.imageOne.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            delay(1000)
        }
    }
}
