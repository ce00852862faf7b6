package app.birth

import allocation.ActionItem
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import datasource.PurchaseManager
import drm.DrmSessionManager
import app.language.ui.PlaybackTransitionCallback
import extractor.ExtractorFactory
import loader.ExtractorProvider
import app.logging.CompositeLogger
import app.logging.TaggedLogger
import logkit.AppIconUtils
import logutil.ResourceHelper
import media.DefaultClickListener
import app.upload.ItemRef
import app.language.ui.LanguageOption
import app.upload.Position
import app.upload.PositionChangeCallback
import com.google.android.exoplayer2.ExoPlayer
import app.home.AnalyticsEvent
import policy.OmPartner
import provider.TaskRef
import source.ChartUtils
import source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.Assertions
import util.MathUtil

/**
 * Builds a player over the named assets and plays them in list order; onTransition receives the
 * new position each time playback moves on by itself.
 */
class AssetVideoPlayer(
    val context: Context,
    private val assetNames: List<String>,
    resizeMode: Int,
    private val onTransition: (Int) -> Unit
) : PositionChangeCallback {
    private val logger = TaggedLogger(AppIconUtils.tagged(CompositeLogger.DEFAULT, "AssetVideo"), "[$assetNames] ", 0)
    val player: ExoPlayer

    init {
        // The allocator is given 5242880 bytes, which is 5 MiB.
        val allocator = ActionItem(5242880)
        Assertions.checkState(true)
        Assertions.checkState(true)
        // Buffer durations in ms: min 3000, max 8000, 500 to start playback, 1500 after a rebuffer
        DefaultClickListener.assertGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0")
        DefaultClickListener.assertGreaterOrEqual(1500, 0, "bufferForPlaybackAfterRebufferMs", "0")
        DefaultClickListener.assertGreaterOrEqual(3000, 500, "minBufferMs", "bufferForPlaybackMs")
        DefaultClickListener.assertGreaterOrEqual(3000, 1500, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        DefaultClickListener.assertGreaterOrEqual(8000, 3000, "maxBufferMs", "minBufferMs")
        Assertions.checkState(true)
        Assertions.checkState(true)
        val playbackLoadControl = DefaultClickListener(allocator, 3000, 8000, 500, 1500, true)
        player = LanguageOption(context).apply {
            loadControl(playbackLoadControl)
        }.build().apply {
            this.resizeMode = resizeMode
            // Registered here so state and position changes reach this class from the moment the
            // player exists.
            this.listeners.add(this@AssetVideoPlayer)
        }
    }

    /**
     * Starts true so the overlay is shown before the first ready state arrives.
     */
    val isVisible = mutableStateOf(true)
    val currentIndex = mutableIntStateOf(1)
    private val isReady = mutableStateOf(false)
    private val playbackState = mutableStateOf(0)

    override fun onStateChanged(state: Int) {
        logger.i(AnalyticsEvent(state, 5))
        // Every state other than 3 (ready) keeps the overlay shown
        val hasFinished = state != 3
        currentIndex.intValue = state
        // The visibility write is moved onto the main scope, since Compose state is read there.
        MainScope().launch {
            isVisible.value = hasFinished
        }
    }

    override fun onPositionChanged(
        reason: Int,
        oldPosition: Position,
        newPosition: Position
    ) {
        ResourceHelper.v(null, PlaybackTransitionCallback(reason, oldPosition, newPosition))
        // Reason 0: playback moved on to the next item by itself
        if (oldPosition.positionMs < newPosition.positionMs
            && reason == 0
        ) {
            playbackState.value = newPosition.positionMs
            onTransition.invoke(playbackState.value)
        }
    }

    /**
     * Runs after the player and state fields exist, so prepare can report changes safely.
     */
    init {
        val dataSourceFactory = PurchaseManager(context, 4)
        val sources = assetNames.map {
            val extractorProvider = ExtractorProvider(ExtractorFactory(), 5)
            val lock = Any()
            val loadErrorPolicy = OmPartner(6)
            // Each name is read from the app's assets folder through an asset URI.
            val mediaItem = ItemRef.fromUri("asset:///$it")
            mediaItem.localConfiguration!!
            val drmConfiguration = mediaItem.localConfiguration!!.drmConfiguration
            // DRM is used only with a DRM configuration and SDK 18 or above; otherwise the
            // unsupported manager is used.
            val drmSessionManager = if (drmConfiguration != null && MathUtil.SDK_INT >= 18) {
                synchronized(lock) {
                    val drmManager = if (!drmConfiguration.equals(null)) {
                        TaskRef.createDrmSessionManager(drmConfiguration)
                    } else null
                    drmManager!!
                }
            } else {
                DrmSessionManager.DRM_UNSUPPORTED
            }
            // The last argument is 1048576 bytes, which is 1 MiB.
            ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorProvider, drmSessionManager, loadErrorPolicy, 1048576)
        }
        val sourceList = ChartUtils().apply {
            synchronized(this) {
                // Sources are added at the current size, which puts them after anything already in
                // the list and keeps their order.
                this.addMediaSources(this.mediaSources.size, sources)
            }
        }
        player.setMediaSource(sourceList)
        player.prepare()
    }
}
