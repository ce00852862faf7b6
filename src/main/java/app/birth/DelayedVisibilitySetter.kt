/*
 * Sets the player's visibility flag, waiting 500 ms first only when hiding.
 */
package app.birth

import kotlinx.coroutines.delay

internal class DelayedVisibilitySetter(
    private val visible: Boolean,
    private val host: AssetVideoPlayer
) {

    suspend operator fun invoke() {

        if (!visible) delay(500)

        host.isVisible.value = visible
    }
}
