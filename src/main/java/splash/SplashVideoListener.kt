package splash

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * Listens to the two splash intro clips played back to back. Reading: step 1 plays once, and once
 * playback reaches step 2 that clip repeats, so the splash keeps moving until it navigates on.
 */
class SplashVideoListener(
    val firstItem: MediaItem,
    val secondItem: MediaItem,
    val player: ExoPlayer
) : Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (mediaItem == secondItem) {
            player.repeatMode = Player.REPEAT_MODE_ONE
        }
    }
}
