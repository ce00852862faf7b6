/*
 * Stops and rewinds the controller when the callback reports index 0, and shows the player view
 * whenever the scrollable state changes.
 */
package app.island

import app.upload.PagerState2
import app.upload.Position
import app.upload.PositionChangeCallback
import app.upload.Scrollable
import app.viewbinding.PlayerLayoutBinding

class PlayerViewListener(
    private val playerHolder: PlayerLayoutBinding,
    private val playerController: PagerState2,
) : PositionChangeCallback {
    override fun onPositionChanged(index: Int, oldPosition: Position, newPosition: Position) {
        if (index == 0) {
            val scrollable = playerController as Scrollable
            // Playback is stopped before the position is reset; the cast throws if
            // playerController is not a Scrollable.
            scrollable.stopPlayback()
            scrollable.resetPosition()
        }
    }

    override fun onScrollableChanged(container: Boolean) {
        // 0 is View.VISIBLE.
        playerHolder.playerView.setVisibility(0)
    }
}
