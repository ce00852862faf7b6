/*
 * Loops one video from the app's assets in an ExoPlayer and exposes whether it is ready to show as
 * Compose state. The player is built with a small buffer and set to repeat, and this object is
 * registered as its listener. The init block then loads the asset and prepares it. Playback only
 * begins once play sets playWhenReady. Player callbacks copy readiness into isReady on the main
 * thread and pass errors to onError, and host lifecycle events pause and resume the player.
 */
package app.guide.questionnaire

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.drasadex.LambdaDispatcher
import app.logging.CompositeLogger
import app.logging.TaggedLogger
import app.util.withTag
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AssetVideoState(
    val context: Context,
    assetName: String
) : Player.Listener {

    /**
     * Every log line is prefixed with the asset name in brackets, so output from several videos
     * can be told apart.
     */
    val logger: TaggedLogger = TaggedLogger(
        CompositeLogger.withTag("AssetVideo"),
        "[${assetName}] ",
        0
    )

    var listener: LambdaDispatcher? = null

    /**
     * ExoPlayer instance that loops the asset video.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context)
        .setLoadControl(
            DefaultLoadControl.Builder()
                .setAllocator(DefaultAllocator(true, 5 * 1024 * 1024))
                .setBufferDurationsMs(3000, 8000, 500, 1500)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()
        )
        .build().apply {
            // With one media item, REPEAT_MODE_ALL restarts that same video each time it ends.
            repeatMode = Player.REPEAT_MODE_ALL
            // This registration routes state changes and errors to the overrides below. It runs in
            // the property initializer, so it is in place before init prepares the media.
            addListener(this@AssetVideoState)
        }

    /**
     * Controls whether the overlay content of [AssetVideoView] is shown. Updated on playback state changes.
     */
    val isReady = mutableStateOf(true)

    override fun onPlaybackStateChanged(state: Int) {
        logger.debug { "playback state: $state" }
        // Only STATE_READY counts as ready; idle, buffering and ended all hide the overlay
        // content.
        val notReady = state != Player.STATE_READY
        // The write is launched on a fresh MainScope so the Compose state changes on the main
        // thread.
        MainScope().launch {
            isReady.value = !notReady
        }
    }

    /**
     * Init runs after the property initializers above, so the player and its listener already
     * exist here.
     */
    init {
        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri("asset:///$assetName"))
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    fun play() {
        logger.debug { "play" }
        player.playWhenReady = true
    }

    /** Told of playback errors (set by AssetVideoView's onError). */
    var onError: ((Throwable) -> Unit)? = null

    override fun onPlayerError(error: PlaybackException) {
        // With no handler set, the error is dropped.
        onError?.invoke(error)
    }

    /** Playback follows the host: paused with it, played again when it resumes. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Only pause and resume matter; ON_RESUME goes through play so playback restarts even if
        // it never began.
        when (event) {
            Lifecycle.Event.ON_PAUSE -> player.pause()
            Lifecycle.Event.ON_RESUME -> play()
            else -> {}
        }
    }
}
