/*
 * Syncs the shared ZenteNixController playing flag, and the island broadcasts, with a session's
 * play state, but only for music packages and only while the service has an active island. When a
 * track starts playing, the island takes the package name. The update broadcast and the id-22 log
 * fire only if the flag was false, so repeated play reports announce once. When playback pauses,
 * the flag is cleared and a pause action is broadcast.
 */
package app.dispatch3

import android.content.Intent
import app.common.CoroutineHelper
import app.island.ZenteNixController
import app.islandui.IslandBroadcasts
import app.musicapps.isMusicPackage
import io.belvinor.android.box.service.NotificationMusicListenerService

class ZenteNixMusicUpdater(val helper: MediaSessionCallback, val isPlaying: Boolean,
                                val service: NotificationMusicListenerService) {
    suspend fun run() {
        val packageName: String = helper.controller.packageName
        // Sessions from packages that are not music packages are ignored, and the shared flag
        // stays unchanged.
        if (packageName.isMusicPackage()) {
            if (isPlaying) {
                val island = service.activeIsland
                // With no island, the flag is left false, so a later call that finds an island
                // still announces playback.
                if (island != null) {
                    val musicName = service.musicName
                    val musicImagePath = service.lastMusicTitle
                    val musicSingerName = service.musicSinger
                    val duration = service.musicDuration
                    island.packageName = packageName
                    // Only announce playback when the island is not already showing it
                    if (!ZenteNixController.isMusicPlaying) {
                        CoroutineHelper.launch(null, ComposeCallback(22))
                        IslandBroadcasts.sendMusicUpdate(island.context, musicName, musicImagePath, packageName,
                            musicSingerName, duration)
                    }
                    // The flag is set after the check, so only the first play report after a pause
                    // sends the update.
                    ZenteNixController.isMusicPlaying = true
                }
            } else {
                val island = service.activeIsland
                if (island != null) {
                    ZenteNixController.isMusicPlaying = false
                    val context = island.context
                    // setPackage keeps the broadcast inside the island context's own package.
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach that package even while it is
                    // stopped.
                    context.sendBroadcast(Intent()
                        .setAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_PAUSE")
                        .setPackage(context.packageName).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES))
                }
            }
        }
    }
}
