/*
 * Handles a track change reported by the music notification listener. The art path is resolved
 * first, then reused for the listener field, the posted ActionRunner, the stored prefs and the
 * widget notifier. Before the playback coroutine is launched on the music service's scope, the
 * service's activeIsland is created if it is missing. The track fields are then written to
 * AppPrefs and announced by broadcast, and the widget notifier is created on first use.
 */
package app.dispatch3

import android.media.MediaMetadata
import android.os.Build
import app.explore3.AppPrefs
import app.island.AgreementRedirector
import app.widget.music.MusicWidgetManager
import app.widget9.WidgetManager
import bundles.BundleHelper.createBundle
import helper.ResourceHelper
import io.belvinor.android.box.service.NotificationMusicListenerService
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AgreementUpdateScope(
    private val duration: Long,
    private val metadata: MediaMetadata,
    private val service: NotificationMusicListenerService,
    private val singer: String,
    private val songName: String,
    private val callback: MediaSessionCallback,
) {

    /**
     * Stores the new track on the listener, persists it to the prefs, sends the music-update
     * broadcast and refreshes the music widget notifier.
     */
    operator fun invoke() {
        // Must be assigned first: the singer pref below reads it back from service.musicSinger,
        // not from singer.
        service.musicSinger = singer

        val path = MediaSessionCallback.resolveArtPath(callback, metadata, songName)
        // The field named lastMusicTitle receives the resolved art path, not the song name.
        service.lastMusicTitle = path

        ResourceHelper.post(null, ActionRunner(songName, service, path))

        val s = callback.musicService
        // The island is created only when absent, so repeated track changes reuse the same
        // instance.
        if (s.activeIsland == null) {
            s.activeIsland = AgreementRedirector(s)
        }

        s.scope.launch(block = PlaybackUpdateCoroutine(callback, s))

        // An empty path skips the write, so the last stored image path is kept.
        if (path.isNotEmpty()) {
            AppPrefs.putPref("key_notification_music_image_path", path)
        }

        AppPrefs.prefs
        AppPrefs.putPref("key_notification_music_package", service.activePackage)
        AppPrefs.putPref("key_notification_music_name", songName)
        AppPrefs.putPref("key_notification_music_singer", service.musicSinger)
        AppPrefs.putPref("key_notification_music_duration", duration)
        service.sendBroadcastAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION", createBundle())

        // Samsung devices get the delayed music update, all others the widget init hook.
        if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "samsung") {
            service.scope.launch(Dispatchers.IO, block = DelayedMusicUpdate(2))
        } else {
            WidgetManager.initializeOnce()
        }

        // The notifier is built once and reused on later calls.
        if (service.musicNotifier == null) {
            service.musicNotifier = MusicWidgetManager(service)
        }
        service.musicNotifier?.onMusicChanged(songName, path)
    }

}
