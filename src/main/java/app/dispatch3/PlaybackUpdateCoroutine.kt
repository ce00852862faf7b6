/*
 * A suspendable block that is meant to be launched in a coroutine scope. It reads the service's
 * current name, last title, singer and duration and broadcasts them to the active island. It does
 * nothing unless the callback's controller belongs to a music package and the service has an
 * active island.
 */
package app.dispatch3

import app.resource.ResourceHelper
import app.islandui.IslandBroadcasts
import app.musicapps.isMusicPackage
import io.belvinor.android.box.service.NotificationMusicListenerService
import kotlinx.coroutines.CoroutineScope

/**
 * Pushes the current track of the service to the dynamic island.
 */
class PlaybackUpdateCoroutine(
        val owner: MediaSessionCallback,
        val service: NotificationMusicListenerService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pkg = owner.controller.packageName
        if (pkg.isMusicPackage()) {
            val island = service.activeIsland
            if (island != null) {
                val name = service.musicName
                // `lastMusicTitle` is passed in the second position, between the track name and
                // the package.
                val path = service.lastMusicTitle
                val author = service.musicSinger
                val duration = service.musicDuration
                ResourceHelper.debugLog(null) {
                    "updateMusicDynamicHelper"
                }
                // The island records which package it is showing before the update is broadcast.
                island.packageName = pkg
                IslandBroadcasts.sendMusicUpdate(
                        island.context,
                        name,
                        path,
                        pkg,
                        author,
                        duration
                )
            }
        }
    }
}
