/*
 * Routes animator callbacks by kind and casts target and extra to the types that kind expects, so
 * a mismatched pairing throws ClassCastException. Kinds 1 and 2 prepare and show a view at start.
 * Kind 0 runs a callback at end. Kinds 3 and 4 act at end. Any other kind cross-fades two text
 * views at start.
 */
package app.island

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.templeblock.TempleBlockFragment
import ads.reward.DebugMessageSupplier
import io.belvinor.android.box.view.MusicLyricView
import app.helper.ResourceHelper
import app.callback2.AppCallbackAdapter
import anim.FileUtils

/**
 * 多处动画共用的回调，由 [kind] 区分各自的行为。
 */
class IslandAnimatorListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : Animator.AnimatorListener {

    /**
     * Swaps argument order so the view becomes target and the controller becomes extra, as kinds 1
     * and 2 expect.
     */
    constructor(controller: ZenteNixController, view: View, kind: Int) : this(kind, view, controller)

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0, 3, 4 -> Unit
            1 -> {
                val controller = extra as ZenteNixController
                val view = target as ConstraintLayout
                controller.prepareIslandView(view)
                // The view is prepared before it shows.
                view.visibility = View.VISIBLE
            }
            2 -> {
                val controller = extra as ZenteNixController
                val view = target as View
                controller.prepareIslandView(view)
                view.visibility = View.VISIBLE
            }
            else -> {
                // Dispatches a debug supplier built from extra, then fades target out while extra
                // fades in.
                val hideTitle = extra as TextView
                ResourceHelper.dispatchDebug(null, DebugMessageSupplier(hideTitle, 2))
                FileUtils.fadeAnimator(1.0f, 0.0f, target as TextView).start()
                FileUtils.fadeAnimator(0.0f, 1.0f, hideTitle).start()
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Target must be a no-argument lambda; it runs before the controller's isDirty flag is
            // cleared.
            0 -> {
                (target as () -> Unit).invoke()
                (extra as ZenteNixController).isDirty = false
            }
            1, 2 -> Unit
            3 -> {
                val hideTarget = extra as TextView
                // Sets extra's entry in the fragment's animatedViews map to false only when the
                // map exists, then hides extra and resets its y to 0.
                val manager = (target as TempleBlockFragment).animatedViews
                if (manager != null) {
                    manager[hideTarget] = false
                }
                hideTarget.visibility = View.GONE
                hideTarget.y = 0.0f
            }
            4 -> {
                val typeText = target as TextView
                typeText.translationY = 0.0f
                val audioLayout = extra as MusicLyricView
                val lyrics = (audioLayout.lyricHolder?.extra as? AppCallbackAdapter)?.delegate
                // Reads the name two entries past lyricIndex, so lyricIndex 5 reads entry 7.
                val nextLine = lyrics?.get(audioLayout.lyricIndex + 2)?.name
                typeText.text = nextLine ?: ""
                // On an empty result, lyricIndex 5 advances to 6 and entry 8 is tried, still two
                // past the new index; a second miss leaves the text empty.
                if (typeText.text.isEmpty()) {
                    val lyricIndex = audioLayout.lyricIndex
                    audioLayout.lyricIndex++
                    val nextLine2 = lyrics?.get(lyricIndex + 3)?.name
                    typeText.text = nextLine2 ?: ""
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
