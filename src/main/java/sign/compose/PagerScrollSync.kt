package sign.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.birth.CurrentPageProvider
import app.widget5.RenleVelSettingViewModel

class PagerScrollSync(private val pagerState: PagerState, private val viewModel: RenleVelSettingViewModel) {
    suspend operator fun invoke() {
        // Collects page changes from the pager (provider mode 5: the current page) into the view
        // model's page state (countHolder, which SignSettingPage opens the pager on), until the
        // calling coroutine is cancelled.
        snapshotFlow(CurrentPageProvider(pagerState, 5)).collect { viewModel.countState.value = it as Int }
    }
}
