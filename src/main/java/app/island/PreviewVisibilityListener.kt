/*
 * Makes the preview player view visible whenever the player reports, whatever isReady says.
 */
package app.island

import android.view.View
import app.upload.PositionChangeCallback
import app.viewbinding.PlayerLayoutBinding

class PreviewVisibilityListener(
    private val binding: PlayerLayoutBinding,
) : PositionChangeCallback {
    override fun onPlayerReady(isReady: Boolean) {
        binding.previewPlayerView.visibility = View.VISIBLE
        return Unit
    }
}
