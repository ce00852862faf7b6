/*
 * Hosts the temple-block page on a DetailHeaderBinding built by TempleBlockBindingInflater.
 * startAnimations runs once per knock. It runs a message task, plays a sound and restarts a scale
 * animation on the banner image. It also floats one idle popup TextView upward while fading it
 * out. The knock loop's job lives in pendingJob, which the click listener sets and onDestroy
 * cancels.
 */
package app.audio.templeblock

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import app.explore3.SoundPlaybackTask
import app.home.ModeAnimatorListener
import app.island.IslandAnimatorListener
import app.ui.binding.BaseBindingFragment
import app.ui.callbacks.UiLambda
import app.viewbinding.DetailHeaderBinding
import app.widget11.MessageProvider
import kotlin.jvm.internal.Ref
import anim.FileUtils
import common.ResourceHelper
import kotlinx.coroutines.Job

class TempleBlockFragment : BaseBindingFragment<DetailHeaderBinding>() {
    /**
     * Non-null means a knock loop is running.
     */
    var pendingJob: Job? = null
    /**
     * Kept so the next knock can cancel the previous scale animation before starting a new one.
     */
    var imageAnimator: Animator? = null
    /**
     * Popup text views mapped to a busy flag, where true means currently animating; while null,
     * knocks show no popup.
     */
    var animatedViews: LinkedHashMap<TextView, Boolean>? = null


    override fun isSpecialPage() = true

    override fun getBindingInflater() = TempleBlockBindingInflater

    override fun createBindingCallback()=UiLambda(this, 1)

    fun startAnimations(binding: DetailHeaderBinding) {
        // The loop can still tick after detachment; without this guard requireContext would throw.
        if (isAdded) {
            ResourceHelper.runTask(null, MessageProvider(21))
            val context = requireContext()
            SoundPlaybackTask(context, Ref.BooleanRef(), 0).invoke()
            imageAnimator?.cancel() // stop earlier animation

            // Scales 1.0 to 0.8 and back to 1.0.
            imageAnimator = FileUtils.scaleAnimator(binding.ivBanner, 1.0f, 0.8f, 1.0f).apply {
                addListener(
                    ModeAnimatorListener(
                        binding,
                        4
                    )
                )
                start()
            }
            val views = animatedViews
            if (views != null) {
                // only the first text view that is not animating yet gets animated
                val textView = views.entries.firstOrNull { !it.value }?.key ?: return
                // Marking it busy makes the next knock, 300 ms later while this 500 ms popup still
                // runs, pick a different view.
                animatedViews?.put(textView, true)
                // move up to -150 over 500ms while fading out over 500ms, together
                val translateAnimator = FileUtils.translateAnimator(textView, 500L, 0f, -150f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(ModeAnimatorListener(textView, 3))
                    addListener(IslandAnimatorListener(3,this@TempleBlockFragment,textView))
                }

                val fadeAnimator = FileUtils.fadeAnimator(1.0f, 0.0f, textView).apply {
                    duration = 500L
                }
                AnimatorSet().apply {
                    playTogether(translateAnimator, fadeAnimator)
                    start()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // MainScope is not tied to the fragment lifecycle, so the loop would otherwise outlive the
        // fragment.
        pendingJob?.cancel()
    }
}
