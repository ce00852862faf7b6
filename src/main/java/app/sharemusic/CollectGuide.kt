/*
 * Feeds each page value read from the pager through CurrentPageProvider into a GuideFlowCollector
 * built from the tab flag and view model.
 */
package app.sharemusic

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.birth.CurrentPageProvider

suspend fun collectGuide(
  pagerState: PagerState,
  forPersonalTab: Boolean,
  viewModel: ShareMusicViewModel,
) {
  // Suspends until the calling coroutine is cancelled, because a snapshot flow does not end by
  // itself.
  snapshotFlow(CurrentPageProvider(pagerState, 8))
    .collect(GuideFlowCollector(forPersonalTab, viewModel))
}
