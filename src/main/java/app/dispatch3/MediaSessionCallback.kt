/*
 * Listens to one media session controller for the notification listener service. It turns
 * playback-state and metadata events into shared service state, widget refreshes, broadcasts and
 * background jobs. onPlaybackStateChanged records buffering and playing flags, forwards positions
 * to the island and the tracker, and then calls setFilmMusicPlaying. onMetadataChanged may adopt
 * this controller and calls setFilmMusicPlaying for playing or paused states. It also parses title
 * and artist and counts repeated titles in `pendingCount`. While that count stays small, it stores
 * the track in the service and launches background updates. setFilmMusicPlaying returns early when
 * the service's `cachedFlag` and PlaybackTracker.owner already equal the requested state.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Build
import androidx.core.os.bundleOf
import app.resource.ResourceHelper
import app.ui.helpers2.DialogHelper
import app.musicapps.isMusicPackage
import app.measurement.PlaybackTracker
import app.island.AgreementRedirector
import app.island.LyricFetcher
import app.widget9.WidgetManager
import app.explore3.ImageHelper
import app.explore3.AppPrefs
import app.explore3.DateFormats
import app.widget.WidgetUtils
import app.widget.action.WidgetUpdateCoroutine
import files.FileUtils
import filmmusic.AppContextHolder
import io.belvinor.android.box.service.NotificationMusicListenerService
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one controller. Fields on `musicService`, such as `mediaController`,
 * `musicName` and `pendingCount`, are shared with every other callback that uses the same service.
 */
class MediaSessionCallback(
    val musicService: NotificationMusicListenerService,
    val controller: MediaController,
) : MediaController.Callback() {

    companion object {
        /**
         * Finds a cover for the track: a bitmap from the metadata is saved as
         * "PIC_<contentId>.jpeg", otherwise one of the metadata URIs is used.
         */
        @JvmStatic
        fun resolveArtPath(
                callback: MediaSessionCallback,
                metadata: MediaMetadata,
                contentId: String,
        ): String {
            // Order of preference: ART bitmap, ALBUM_ART bitmap, ART_URI, ALBUM_ART_URI,
            // DISPLAY_ICON bitmap, DISPLAY_ICON_URI, then MEDIA_URI on API 26 and above. Returns
            // an empty string if all of these are empty.
            var bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART)
            if (bitmap == null) {
                bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
            }
            var artPath = ""
            if (bitmap != null) {
                artPath =
                        try {
                            // If saving throws, `artPath` stays empty. Because `bitmap` is
                            // non-null, the ART_URI step is skipped and the search resumes at
                            // ALBUM_ART_URI.
                            ImageHelper.saveBitmap(
                                    bitmap,
                                    FileUtils.resolve(DateFormats.imageCacheDir(), "PIC_$contentId.jpeg"),
                                    100
                            )
                        } catch (e: Exception) {
                            ""
                        }
            }
            if (bitmap == null) {
                artPath = metadata.getString(MediaMetadata.METADATA_KEY_ART_URI) ?: ""
            }
            if (artPath.isEmpty()) {
                artPath = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI) ?: ""
            }
            if (artPath.isEmpty()) {
                val displayIcon = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON)
                if (displayIcon != null) {
                    // This save is not wrapped in try/catch. It writes to the same
                    // PIC_<contentId>.jpeg name as the art bitmap save.
                    artPath =
                            ImageHelper.saveBitmap(
                                    displayIcon,
                                    FileUtils.resolve(
                                            DateFormats.imageCacheDir(),
                                            "PIC_$contentId.jpeg"
                                    ),
                                    100
                            )
                }
                if (displayIcon == null) {
                    artPath = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI) ?: ""
                }
            }
            // MEDIA_URI is consulted only as the last resort and only on API 26 (O) or newer.
            if (artPath.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                artPath = metadata.getString(MediaMetadata.METADATA_KEY_MEDIA_URI) ?: ""
            }
            return artPath
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackState?) {
        // This value is used only inside the non-null branch below. There it becomes false for
        // every state other than STATE_PLAYING, for example PAUSED or BUFFERING.
        var isPlaying = true
        val service = musicService
        ResourceHelper.debugLog(null) {
            "onPlaybackStateChanged ${state?.state} ${service.activePackage}"
        }
        ResourceHelper.traceLog {
            "onPlaybackStateChanged $state"
        }
        if (state != null) {
            val currentPlayPackageName = service.activePackage
            // For this one player package, only PLAYING counts, and it sets both flags at once.
            // BUFFERING from that package is ignored. Other packages set `bufferingSeen` on
            // BUFFERING and `playingSeen` on PLAYING. These flags are only ever set to true here.
            if (currentPlayPackageName == "com.huawei.music") {
                if (state.state == PlaybackState.STATE_PLAYING) {
                    DialogHelper.bufferingSeen = true
                    DialogHelper.playingSeen = true
                }
            } else if (state.state == PlaybackState.STATE_BUFFERING) {
                ResourceHelper.traceLog {
                    "buffering"
                }
                DialogHelper.bufferingSeen = true
            } else if (state.state == PlaybackState.STATE_PLAYING) {
                ResourceHelper.traceLog {
                    "playing"
                }
                DialogHelper.playingSeen = true
            }
        }

        if (state != null) {
            if (state.state != PlaybackState.STATE_PLAYING) {
                isPlaying = false
            }
            // Forwarding the position and changing the playing state happen only for packages that
            // isMusicPackage accepts.
            if (isMusicPackage(controller.packageName)) {
                val island = service.activeIsland
                if (island != null) {
                    val position = state.position
                    val context = island.context
                    // The broadcast is restricted to this app's own package.
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach the package even while that
                    // package is in the stopped state.
                    context.sendBroadcast(
                        Intent()
                            .setAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_POSITION")
                            .putExtra("music_position", position)
                            .setPackage(context.packageName)
                            .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    )
                }

                val tracker = service.musicUpdater
                if (tracker != null) {
                    val position = state.position
                    // `queuedDuration` is the reported position plus 200 ms. For example, a
                    // position of 5000 ms gives 5200.
                    tracker.queuedDuration = 200L + position
                    val notifier = tracker.notifier
                    if (notifier != null) {
                        notifier.position = position
                        LyricFetcher.lastPosition = position
                        notifier.sendAction(
                            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_CURRENT_POSITION",
                            bundleOf("music_position" to position)
                        )
                    }
                    ResourceHelper.debugLog(null) {
                        "music position ${tracker.queuedDuration}"
                    }
                }
                // Re-pushes the cached duration, name and singer on every playback-state event,
                // not only when the track changes.
                service.musicUpdater?.updateMusicInfo(service.musicDuration, service.musicName, service.musicSinger)
                if (AppPrefs.getPref(false, "key_bluetooth_headset_dynamic_island_is_open")) {
                    // With the preference on, an AgreementRedirector is created on first use and
                    // becomes the active island. Later events then also send it position
                    // broadcasts.
                    if (service.activeIsland == null) {
                        service.activeIsland = AgreementRedirector(service)
                    }
                    // Launched on `service.scope` and not awaited, so setFilmMusicPlaying below
                    // does not wait for it.
                    service.scope.launch { ZenteNixMusicUpdater(this@MediaSessionCallback, isPlaying, service).run() }
                }
                setFilmMusicPlaying(service, isPlaying)
            }
        }
    }

    /**
     * `z` is the requested playing state. Callers in this class pass the service itself as
     * `context`, which is used for the tracker, the log message and the widget service.
     */
    fun setFilmMusicPlaying(context: Context, z: Boolean) {
        val packageName = controller.packageName
        if (isMusicPackage(packageName)) {
            val service = musicService
            // Nothing to do when both the service and the tracker already have this state.
            if (service.cachedFlag == z && PlaybackTracker.owner == z) return
            // The CallbackAction of kind 0 only formats a message for the debug log; it changes no
            // state.
            ResourceHelper.debugLog(null, CallbackAction(service, z, context, this, 0))
            // Whichever controller last changed the state becomes the service's controller. Note
            // that this happens after the early return, not before.
            service.mediaController = controller
            service.cachedFlag = z
            if (z) {
                // The tracker is created once and reused afterwards. Its notifier is refreshed
                // only at creation.
                if (service.musicUpdater == null) {
                    val tracker = PlaybackTracker(context)
                    service.musicUpdater = tracker
                    tracker.notifier?.refresh()
                }
                service.musicUpdater?.run {
                    // Widgets are refreshed only when `owner` goes from false to true, not on
                    // every call.
                    if (!PlaybackTracker.owner) {
                        PlaybackTracker.owner = true
                        WidgetManager.refreshWidgets()
                    }
                    PlaybackTracker.owner = true
                    val notifier = notifier
                    // The notifier is refreshed again only if LyricFetcher reports it is available
                    // and the notifier has `pendingRefresh` set.
                    if (notifier != null && LyricFetcher.isAvailable() && notifier.pendingRefresh) {
                        notifier.refresh()
                    }
                }
                val name = service.musicName
                service.musicUpdater?.updateMusicInfo(
                    service.musicDuration,
                    name,
                    service.musicSinger
                )
                // The global flag and the preference are written only on the first start. While
                // the flag stays true, later play events skip the write and do not start the
                // widget service again.
                if (!AppContextHolder.filmMusicPlaying) {
                    AppContextHolder.filmMusicPlaying = true
                    AppPrefs.putPref("key_notification_film_music_is_playing", true)
                    WidgetUtils.startWidgetServiceIfAllowed(context)
                }
                // Both the playing and stopping paths send this broadcast with an empty bundle, so
                // the new state is not carried in the broadcast itself.
                service.sendBroadcastAction(
                    "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_PLAYING_STATE_CHANGED",
                    bundleOf(),
                )
                return
            }
            // If there is no tracker, this block is skipped and `owner` is left unchanged.
            // Otherwise a true `owner` is cleared and widgets are refreshed once.
            service.musicUpdater?.run {
                if (PlaybackTracker.owner) {
                    PlaybackTracker.owner = false
                    WidgetManager.refreshWidgets()
                }
                PlaybackTracker.owner = false
            }
            // The widget update runs on the tracker's own scope, not on the service's scope.
            service.musicUpdater?.let { tracker ->
                tracker.scope.launch { WidgetUpdateCoroutine(tracker).invoke() }
            }
            service.sendBroadcastAction(
                "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_PLAYING_STATE_CHANGED",
                bundleOf(),
            )
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadata?) {
        val playbackState = controller.playbackState
        val service = musicService
        ResourceHelper.debugLog(null) {
            "onMetadataChanged $playbackState ${service.activePackage} ${controller.packageName}"
        }
        if (isMusicPackage(controller.packageName)) {
            // If another controller is current, this one takes over only when it is playing.
            // Otherwise processing continues without switching, although the track-update step
            // below may still switch.
            if (service.mediaController != controller) {
                ResourceHelper.debugLog(null) {
                    "onMetadataChanged controller not equal $playbackState ${service.activePackage}"
                }
                if (playbackState != null && playbackState.state == PlaybackState.STATE_PLAYING) {
                    service.mediaController = controller
                } else {
                    ResourceHelper.debugLog(null) {
                        "onMetadataChanged not playing ${service.activePackage} ${controller.packageName}"
                    }
                    if (!isMusicPackage(controller.packageName)) {
                        return
                    }
                }
            }
            // Only PLAYING or PAUSED are forwarded to setFilmMusicPlaying. A null state or any
            // other state, such as BUFFERING or STOPPED, leaves the playing state as it is.
            if (playbackState != null && playbackState.state == PlaybackState.STATE_PLAYING ||
                    playbackState != null && playbackState.state == PlaybackState.STATE_PAUSED) {
                setFilmMusicPlaying(service, playbackState.state == PlaybackState.STATE_PLAYING)
            }

            if (metadata != null) {
                // MediaMetadata.getLong returns 0 when the duration key is absent, so 0 can reach
                // the service as the duration.
                val duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
                val pkg = controller.packageName
                val commonFetch = {
                    Pair(
                        metadata.getString(MediaMetadata.METADATA_KEY_TITLE) ?: "",
                        metadata.getString(MediaMetadata.METADATA_KEY_ARTIST) ?: ""
                    )
                }
                // The MIUI player puts "title-singer" into the artist field.
                val titleAndSinger: Pair<String, String> = if (pkg == "com.miui.player") {
                    // An artist of "Song-Singer" gives ("Song", "Singer"). An artist of "A-B-C"
                    // gives ("A", "B"). An empty artist, or one without a dash, makes list[1]
                    // throw, and the code falls back to the plain title and artist.
                    runCatching {
                        val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST) ?: ""
                        val list = artist.split("-")
                        ResourceHelper.debugLog(null) {
                            "miui artist $artist split $list"
                        }
                        Pair(list[0], list[1])
                    }.getOrElse {
                        commonFetch()
                    }
                } else {
                    commonFetch()
                }
                val title = titleAndSinger.first
                val singer = titleAndSinger.second
                val previousName = service.musicName
                val scope = service.scope
                // Counts consecutive callbacks with the same title from the current controller. A
                // new title, or a different controller, resets the count to 0. For example, a
                // title repeated three times gives counts 1, 2 and 3.
                if (title == previousName && service.mediaController == controller) {
                    service.pendingCount++
                } else {
                    service.pendingCount = 0
                }
                // The reporter is launched on IO for every metadata callback, before the repeat
                // limit is checked, so it also runs for repeated titles.
                scope.launch(
                    Dispatchers.IO,
                    block = { MediaMetadataReporter(duration, metadata, service, title, singer, this@MediaSessionCallback).run() }
                )
                ResourceHelper.debugLog(null) {
                    "onMetadataChanged $title pendingCount ${service.pendingCount} ${controller.packageName}"
                }
                val count = service.pendingCount
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
                // Counts 0 through 3 pass everywhere. One manufacturer also lets count 4 through.
                // On other devices, the fifth consecutive callback with the same title (count 4)
                // skips the update below.
                if (count <= (if (manufacturer == "samsung") 4 else 3)) {
                    if (singer == service.musicSinger && duration == service.musicDuration && service.pendingCount > 4) {
                        ResourceHelper.debugLog(null) {
                            "$title pendingCount ${service.pendingCount}"
                        }
                        return
                    }
                    // Only these four fields are stored here; `musicSinger` is not assigned in
                    // this method.
                    service.mediaController = controller
                    service.activePackage = controller.packageName
                    service.musicName = title
                    service.musicDuration = duration
                    // AgreementUpdateScope is invoked on IO with the same duration, metadata,
                    // singer and title.
                    scope.launch(
                        Dispatchers.IO,
                        block = { AgreementUpdateScope(duration, metadata, service, singer, title, this@MediaSessionCallback)() }
                    )
                }
            }
        }
    }
}
