/*
 * Mirrors the pager's current page into the view model's selected index, suspending while it
 * collects page changes until the coroutine is cancelled.
 */
package app.shortcut.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun CollectPagerStateContinuation(pagerState: PagerState, viewModel: WidgetSettingViewModel) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                viewModel.selectedIndexState.value = page
            }
        }
