/*
 * If shouldScroll is set, waits half a second, scrolls the pager by 15% of the viewport height,
 * waits again, then scrolls back the same amount.
 */
package app.sharemusic

import app.util.ScreenMetrics
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun pagerNudgeScroll(
  shouldScroll: Boolean,
  pagerState: PagerState,
) {
  if (!shouldScroll) return
  // For example, a 2000 px viewport gives a 300 px nudge.
  val offset = ScreenMetrics.viewportHeight() * 0.15f
  delay(500L)
  pagerState.animateScrollBy(offset)
  delay(500L)
  pagerState.animateScrollBy((-offset))
}
