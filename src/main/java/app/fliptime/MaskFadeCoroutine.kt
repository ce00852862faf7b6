/*
 * Fades the flip-clock mask from half-transparent black to opaque black. After a cancellable
 * 6-second delay, a 500 ms ARGB animator hands each frame to ClickListener(binding, 0).
 */
package app.fliptime

import android.animation.ValueAnimator
import android.graphics.Color
import app.viewbinding.FragmentFlipTimeBinding
import kotlinx.coroutines.delay

class MaskFadeCoroutine(private val binding: FragmentFlipTimeBinding) {
    suspend fun run() {
        delay(6000L)
        ValueAnimator.ofArgb(
            Color.parseColor("#80000000"),
            Color.parseColor("#000000")
        ).apply {
            addUpdateListener(ClickListener(binding, 0))
            duration = 500
            start()
        }
    }
}
