/*
 * Implements two touch behaviours in one OnTouchListener, selected by type, with the three
 * constructor slots cast to different types per branch. Type 0 reads first and second as float
 * refs for the touch-down point and third as the tutorial dialog, turning a horizontal swipe into
 * a page change. Any other type reads them as the smoking fragment, its binding and an optional
 * GIF. Pressing speeds up the animation, hides the tip and starts sound playback; releasing
 * restores the speed and dims the effect.
 */
package app.ads

import android.content.Context
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import app.viewbinding.FragmentSmokingBinding
import utils.DimenUtils
import io.belvinor.android.box.ui.dialog.AccessibilityTutorialDialogView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import pl.droidsonroids.gif.GifDrawable
import app.smoking.SmokingFragment
import app.explore3.AppPrefs
import app.explore3.SoundPlaybackTask

// type 0: horizontal swipe between tutorial pages; otherwise: press-and-hold smoking effect
class TouchListener(
    val first: Any?,
    val second: Any?,
    val type: Int,
    val third: Any?,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                // The `as` casts throw ClassCastException if the slots do not hold the types this
                // branch expects.
                val localX = first as Ref.FloatRef
                val localY = second as Ref.FloatRef
                val dialogView = third as AccessibilityTutorialDialogView
                when (event.action) {
                    // ACTION_DOWN: record where the swipe started in the shared refs.
                    MotionEvent.ACTION_DOWN -> {
                        localX.element = event.x
                        localY.element = event.y
                    }
                    // ACTION_UP: a swipe counts only if mostly horizontal and longer
                    // than 50 px, e.g. dx = -80, dy = 20 moves to the next page.
                    MotionEvent.ACTION_UP -> {
                        val dx = event.x - localX.element
                        val dy = event.y - localY.element
                        if (abs(dx) > abs(dy) && abs(dx) > 50.0f) {
                            if (dx > 0.0f) {
                                // A right swipe moves back. The decrement happens before the
                                // check, so at page 0 the index drops to -1 and is put back to 0
                                // without redrawing.
                                if (--dialogView.currentPage < 0) {
                                    dialogView.currentPage = 0
                                } else {
                                    dialogView.showCurrentPage()
                                }
                            } else if (dialogView.currentPage < dialogView.pages.size - 1) {
                                dialogView.currentPage++
                                dialogView.showCurrentPage()
                            }
                        }
                    }
                }
                // Returning true for every action, ACTION_DOWN included, keeps the later events of
                // the gesture coming here.
                true
            }
            else -> {
                val targetView = first as SmokingFragment
                val bindingView = second as FragmentSmokingBinding
                val gifDrawable = third as GifDrawable?
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Holding sets speedFactor to 5 and release sets it back to 1. Each press
                        // writes false to key_smoking_tips and hides ivTips.
                        targetView.speedFactor = 5.0f
                        AppPrefs.put("key_smoking_tips", false)
                        bindingView.ivTips.visibility = View.GONE
                        targetView.animator?.start()
                        val ctx: Context = targetView.requireContext()
                        val readyFlag = Ref.BooleanRef()
                        val loadTask = SoundPlaybackTask(ctx, readyFlag, 1)
                        val mediaPlayer: MediaPlayer? = DimenUtils.burnPlayer
                        mediaPlayer?.isPlaying
                        // A press always invokes a fresh SoundPlaybackTask, whatever state
                        // burnPlayer is in.
                        loadTask.invoke()
                    }
                    // Release and cancel both end the press, so the effect is also
                    // restored when the gesture is taken away.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        targetView.speedFactor = 1.0f
                        targetView.animator?.cancel()
                        bindingView.ivEffect.alpha = 0.2f
                        // Calling reset and then start replays the GIF from its first frame. Both
                        // calls are skipped when no GifDrawable was given.
                        gifDrawable?.reset()
                        gifDrawable?.start()
                        val ctx2: Context = targetView.requireContext()
                        val fadeFlag = Ref.BooleanRef()
                        val fadeTask = SoundPlaybackTask(ctx2, fadeFlag, 1)
                        val mediaPlayer2: MediaPlayer? = DimenUtils.burnPlayer
                        // On release, a playing burnPlayer is paused and the new flag is set
                        // false. If the player is absent or idle, the task is invoked instead.
                        if (mediaPlayer2 != null && mediaPlayer2.isPlaying) {
                            DimenUtils.burnPlayer?.pause()
                            fadeFlag.element = false
                        } else {
                            fadeTask.invoke()
                        }
                    }
                }
                true
            }
        }
    }
}
