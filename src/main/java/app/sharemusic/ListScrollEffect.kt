package app.sharemusic

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.language.ui.DispatchingCollector

// Watches the list's scroll state and forwards every change to the view model.
class ListScrollEffect(
    private val listState: LazyListState,
    private val viewModel: ShareMusicViewModel2,
    private val context: Context
) {
    /**
     * Emits only when isScrollInProgress flips between true and false, so the collector sees
     * scroll start and stop, not each scrolled pixel.
     */
    suspend fun collectScroll() {
        snapshotFlow(listState::isScrollInProgress).collect(
            DispatchingCollector(
                8,
                viewModel,
                context
            )
        )
    }
}
