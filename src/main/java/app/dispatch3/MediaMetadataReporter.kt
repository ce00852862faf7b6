/*
 * Resolves an art path for the current track, then posts the id-5 log message. It then emits a
 * ShareMusicPayload on the service's event channel. That payload carries the title, artist, the
 * resolved path, the controller's package and the duration. The result of tryEmit goes straight
 * into PlaybackEmitLogSupplier, which is launched for logging.
 */
package app.dispatch3

import android.media.MediaMetadata
import app.common.CoroutineHelper
import app.sharemusic.ShareMusicPayload
import io.belvinor.android.box.service.NotificationMusicListenerService

class MediaMetadataReporter(val duration: Long, val metadata: MediaMetadata,
                            val service: NotificationMusicListenerService, val title: String,
                            val artist: String, val helper: MediaSessionCallback) {
    suspend fun run() {
        val musicUrl: String = MediaSessionCallback.resolveArtPath(helper, metadata, title)
        CoroutineHelper.post(ComposeCallback(5))
        // Emit the share payload and log whether it was accepted
        CoroutineHelper.launch(null, PlaybackEmitLogSupplier(
            service.eventChannel.tryEmit(
                ShareMusicPayload(title, artist, musicUrl, helper.controller.packageName, duration)),
            title, duration, metadata))
    }
}
