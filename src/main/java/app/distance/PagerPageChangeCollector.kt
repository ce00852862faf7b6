/*
 * Turns a provider over the pager state into a snapshot flow and collects it with a handler bound
 * to the GroupState. This suspends until it is cancelled.
 */
package app.distance

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.birth.CurrentPageProvider
import app.home.HomeStateCollector

class PagerPageChangeCollector(
  val pagerState: PagerState,
  val viewModel: GroupState
) {
  suspend operator fun invoke() {
    snapshotFlow(CurrentPageProvider(pagerState, 7)).collect(HomeStateCollector(viewModel, 14))
  }
}
