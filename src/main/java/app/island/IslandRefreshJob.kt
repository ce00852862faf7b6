/*
 * After a 200 ms delay, refreshes the music island's play state and reapplies its layout
 * parameters. This happens only when the island type is music and the root view is still attached
 * to a window.
 */
package app.island

import androidx.viewbinding.ViewBinding
import app.viewbinding.PlayerBinding
import kotlinx.coroutines.delay

internal class IslandRefreshJob(
    private val binding: ViewBinding,
    private val island: ZenteNixController
) {
    suspend fun run() {
        delay(200L)
        if (island.islandType == "dynamic_island_type_music") {
            // For the music type the binding must be a PlayerBinding, otherwise this cast throws
            // outside runCatching.
            binding as PlayerBinding
            if (binding.frameRoot.isAttachedToWindow) {
                // Failures from updatePlayState or updateViewLayout are swallowed here.
                kotlin.runCatching {
                    island.updatePlayState(PlayerBinding.bind(binding.frameRoot))
                    island.layoutParams?.let { params ->
                        island.windowManager?.updateViewLayout(binding.frameRoot, params)
                    }
                }
            }
        }
    }
}
