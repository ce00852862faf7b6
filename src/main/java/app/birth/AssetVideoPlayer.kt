/*
 * Plays a fixed list of app asset videos back to back in one ExoPlayer and exposes its progress as
 * Compose state. The first init block builds the player with a small buffer and registers this
 * object as its listener. The second init block queues one progressive source per asset name and
 * prepares the player. Playback state callbacks drive isVisible, and automatic moves to a later
 * item report the new item index through onTransition.
 */
package app.birth

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.language.ui.PlaybackTransitionCallback
import app.logging.CompositeLogger
import app.logging.TaggedLogger
import app.util.withTag
import logutil.ResourceHelper
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.PositionInfo as Position
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import app.home.AnalyticsEvent

class AssetVideoPlayer(
    val context: Context,
    private val assetNames: List<String>,
    resizeMode: Int,
    private val onTransition: (Int) -> Unit
) : Player.Listener {
    @JvmField
    val logger = TaggedLogger(CompositeLogger.withTag("AssetVideo"), "[$assetNames] ", 0)
    val player: ExoPlayer

    init {
        // Memory is handed out in 5 MiB chunks (5242880 = 5 × 1048576), and true lets the
        // allocator trim its memory on reset.
        val allocator = DefaultAllocator(true, 5242880)
        // Buffer durations in ms: min 3000, max 8000, 500 to start playback, 1500 after a rebuffer
        val playbackLoadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(3000, 8000, 500, 1500)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        player = ExoPlayer.Builder(context).setLoadControl(playbackLoadControl).build().apply {
            // resizeMode is applied as the player's video scaling mode.
            this.videoScalingMode = resizeMode
            this.addListener(this@AssetVideoPlayer)
        }
    }

    val isVisible = mutableStateOf(true)
    val currentIndex = mutableIntStateOf(1)
    private val isReady = mutableStateOf(false)
    private val playbackState = mutableStateOf(0)

    override fun onPlaybackStateChanged(state: Int) {
        logger.info(AnalyticsEvent(state, 5))
        // Every state other than 3 (ready) keeps the overlay shown
        val hasFinished = state != 3
        currentIndex.intValue = state
        // The Compose state is written on the main dispatcher. For example, state 3 sets isVisible
        // to false and hides the overlay, while state 2 or 4 shows it again.
        MainScope().launch {
            isVisible.value = hasFinished
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Position,
        newPosition: Position,
        reason: Int
    ) {
        ResourceHelper.v(null, PlaybackTransitionCallback(reason, oldPosition, newPosition))
        // Reason 0: playback moved on to the next item by itself
        if (oldPosition.mediaItemIndex < newPosition.mediaItemIndex
            && reason == 0
        ) {
            playbackState.value = newPosition.mediaItemIndex
            onTransition.invoke(playbackState.value)
        }
    }

    /**
     * Kotlin runs this block after the state fields above are initialized, so the listener
     * registered earlier can write to them once prepare() starts reporting.
     */
    init {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val sources = assetNames.map {
            // Each name is read from the app's assets folder through an asset URI; the factory
            // picks the DRM session manager from the item's DRM configuration.
            val mediaItem = MediaItem.fromUri("asset:///$it")
            ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem)
        }
        // Sources are added in order after anything already in the list.
        val sourceList = ConcatenatingMediaSource().apply { addMediaSources(sources) }
        player.setMediaSource(sourceList)
        // Preparing starts loading, but nothing here sets playWhenReady, so the player only
        // buffers until it is told to play.
        player.prepare()
    }
}
