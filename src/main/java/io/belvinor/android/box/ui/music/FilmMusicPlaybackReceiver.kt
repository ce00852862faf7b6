/*
 * Turns playback broadcasts into updates of the film music screen, choosing by intent action which
 * fragment method or lyric view call receives the intent's extras. The image branch writes fields
 * of the passed FilmMusicFragment before it may start a cover load on an IO coroutine.
 */
package io.belvinor.android.box.ui.music

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import logging.Logger

import io.belvinor.android.box.databinding.FragmentFilmMusicPlayDetailBinding

import app.music.ui.FilmMusicFragment
import app.music.ui.loadNotificationCover

import app.explore3.AppPrefs

import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher

class FilmMusicPlaybackReceiver(
    val viewHolder: FragmentFilmMusicPlayDetailBinding,
    val playback: FilmMusicFragment,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // While needsUpdate is false, every broadcast is dropped.
        if (playback.needsUpdate.not()) return
        // A null action becomes empty, matches no case, and so rebinds the music info in the else
        // branch.
        when (intent.action.orEmpty()) {
            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_PLAYING_STATE_CHANGED" -> playback.updatePlaybackAnimation(viewHolder)

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_CURRENT_POSITION" -> {
                viewHolder.lrcView.updatePosition(intent.getLongExtra("music_position", 0L))
            }

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_LRC_UPDATE" -> {
                viewHolder.lrcView.updateLyric(
                    intent.getLongExtra("music_position", 0L),
                    playback.notificationMusicName,
                    intent.getStringExtra("content").orEmpty(),
                )
            }

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE" -> {
                Logger.log(null) {
                    "onReceive dispatch !!! action == io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE"
                }
                playback.imageSong = playback.notificationMusicName
                // The cast throws if the value is null or not a String. If the same path P arrives
                // three times, the field becomes P, then empty, then P again.
                val url = AppPrefs.getPref("", "key_notification_music_image_path") as String
                // an unchanged path is stored as empty
                playback.notificationImagePath = if (url != playback.notificationImagePath) url else ""
                // Without a match, only the fields above change and no cover loads.
                if (playback.loadedSong == playback.notificationMusicName) {
                    val binding = playback.requireBinding() as FragmentFilmMusicPlayDetailBinding
                    CoroutineLauncher.launch(CoroutineLauncher.appScope(), Dispatchers.IO) {
                        loadNotificationCover(true, true, playback, binding)
                    }
                }
            }

            else -> playback.bindMusicInfo(viewHolder)
        }

    }
}
