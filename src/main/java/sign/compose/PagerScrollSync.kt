package sign.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.birth.CurrentPageProvider
import app.home.AppContainer2
import app.widget5.RenleVelSettingViewModel

class PagerScrollSync(private val pagerState: PagerState, private val viewModel: RenleVelSettingViewModel) {
    suspend operator fun invoke() {
        // Collects page changes from the pager, using mode 5 for the provider and 9 for the
        // collector, until the calling coroutine is cancelled.
        snapshotFlow(CurrentPageProvider(pagerState, 5)).collect(AppContainer2(viewModel, 9))
    }
}
