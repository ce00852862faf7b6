/*
 * Reveals the video player in steps: after 400 ms the player view becomes visible, and 300 ms
 * later slideIn4000 animates the bottom layout for 1200 ms with the values 200 dp and 0f and
 * ease-in-out timing. RevealAnimatorListener receives the animation's events.
 */
package app.widget11

import app.widget11.HeadsetPopupReceiver as ContextUtilsKt
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.viewbinding.PlayerLayoutBinding
import app.ui.anim.slideIn4000
import app.util.DisplayUtils
import kotlinx.coroutines.delay

private suspend fun ContextUtilsKt.animateVideoPlayerReveal(playerLayout: PlayerLayoutBinding, context: Context) {
  delay(400L)
  val view = playerLayout.playerView
  view.visibility = View.VISIBLE
  delay(300L)
  val viewAnimator = slideIn4000(playerLayout.layBottom, 1200L, DisplayUtils.dp(context, 200), 0f)
  viewAnimator.setInterpolator(AccelerateDecelerateInterpolator())
  viewAnimator.addListener(RevealAnimatorListener(this, playerLayout, context))
  viewAnimator.start()
}
