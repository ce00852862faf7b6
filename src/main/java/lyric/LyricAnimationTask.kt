/*
 * After a 100 ms delay, plays four lyric-line animators together as one AnimatorSet. Two
 * IslandAnimatorListener instances are attached to the set, and the set is stored on the lyric
 * view.
 */
package lyric

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.TextView
import app.island.IslandAnimatorListener
import io.belvinor.android.box.view.MusicLyricView
import kotlinx.coroutines.delay

class LyricAnimationTask(
    private val lyricView: MusicLyricView,
    private val hideCurrentAnim: ObjectAnimator,
    private val showNextAnim: ObjectAnimator,
    private val hideLastAnim: ObjectAnimator,
    private val showCurrentAnim: ObjectAnimator,
    private val currentView: TextView,
    private val lastView: TextView
) {
    suspend fun run() {
        // run is a suspend function, so this wait suspends the calling coroutine rather than
        // blocking its thread.
        delay(100)
        AnimatorSet().apply {
            playTogether(hideCurrentAnim, showNextAnim, hideLastAnim, showCurrentAnim)
            // The two listeners differ in their first number and in the second view they are
            // given.
            addListener(IslandAnimatorListener(5, currentView, lastView))
            addListener(IslandAnimatorListener(4, currentView, lyricView))
            lyricView.animatorSet = this
            start()
        }
    }
}
