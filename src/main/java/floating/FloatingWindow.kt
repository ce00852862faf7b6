package floating

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.explore3.AppPrefs
import app.island.ZenteNixController
import databinding.FloatingWindowBinding
import util.DimenUtils

/*
 * The floating (island) window's text card, as HomeDialogHandler case 5 drives it on the island
 * controller: the card expands from the island pill to the screen width and folds back.
 */

/** The island type the window shows; its height comes from getHeight. */
val ZenteNixController.sizeType: String
    get() = islandType

/**
 * The island pill's height in px for the type: every type shares the dot height set on the island
 * settings page (20 dp unless set).
 */
fun ZenteNixController.getHeight(sizeType: String): Int =
    AppPrefs.getPref(DimenUtils.dpToPx(service, 20), "key_bluetooth_headset_dynamic_island_dot_height")

/** Applies layoutParams to the window (ZenteNixController.updateWindowLayout). */
fun ZenteNixController.updateViewLayout() = updateWindowLayout()

/**
 * Animates the card [layout] between the island pill and the expanded card: its width runs from
 * sizes[1] to sizes[2] (from sizes[2] back to sizes[1] when not [expand]), its scale from 1 to
 * [scale] x [widthScale] of the pill; sizes[0] is the pill height the card starts from. [onEnd]
 * runs once the animation ends.
 */
fun ZenteNixController.animateTo(
    layout: View,
    scale: Float,
    widthScale: Float,
    expand: Boolean,
    onEnd: () -> Any?,
    sizes: IntArray,
) {
    val fromWidth = if (expand) sizes[1] else sizes[2]
    val toWidth = if (expand) sizes[2] else sizes[1]
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = 300L
    animator.addUpdateListener {
        val fraction = it.animatedValue as Float
        val params = layout.layoutParams ?: ViewGroup.LayoutParams(fromWidth, sizes[0])
        params.width = (fromWidth + (toWidth - fromWidth) * fraction).toInt()
        layout.layoutParams = params
        val target = if (expand) scale * widthScale else 1f
        val start = if (expand) 1f else scale * widthScale
        val current = start + (target - start) * fraction
        layout.scaleX = current
        layout.scaleY = current
    }
    animator.addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            onEnd()
        }
    })
    animator.start()
}

/** Folds the card back to the island pill: the auto-hide countdown stops and the window wraps its content again. */
fun ZenteNixController.collapse(binding: FloatingWindowBinding) {
    timer?.cancel()
    isExpanded = false
    binding.groupView.visibility = View.VISIBLE
    binding.layContainer.scaleX = 1f
    binding.layContainer.scaleY = 1f
    layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    updateWindowLayout()
}
