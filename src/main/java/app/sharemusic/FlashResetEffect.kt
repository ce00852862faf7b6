package app.sharemusic

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Raises the flash flag, runs the callback, and clears the flag again after one second.
class FlashResetEffect(
    private val viewModel: ShareMusicViewModel2,
    private val onShow: () -> Unit,
) {
    suspend fun reset() {
        runCatching {
            // Any failure in this block is swallowed, yet the flag is still reset afterwards.
            viewModel._flash.update {
                true
            }
            onShow()
            delay(1000)
        }
        // Runs even when onShow throws, so flash never stays true.
        viewModel._flash.update {
            false
        }
    }
}
