/*
 * Suspending step that waits 400 milliseconds and then makes the player binding's first group
 * visible.
 */
package app.island

import android.view.View
import app.viewbinding.PlayerBinding
import kotlinx.coroutines.delay
import app.island.ZenteNixController as IslandController

internal class GroupRevealJob(
    private val binding: PlayerBinding
) {
    suspend fun run() {
        IslandController.sharedWindowManager
        delay(400L)
        binding.groupFirst.visibility = View.VISIBLE
    }
}
