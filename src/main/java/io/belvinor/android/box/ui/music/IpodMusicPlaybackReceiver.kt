/*
 * Turns playback broadcasts into MusicDetailFragment and lyric view updates, chosen by intent
 * action, but only while musicPlaying is true. Both position actions pass the position to
 * updateProgress as well as to the lyric view. The image branch writes fragment fields before it
 * may start a NotificationImageLoader on an IO coroutine.
 */
package io.belvinor.android.box.ui.music

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import logging.Logger

import app.viewbinding.MusicPlayerBinding2

import app.music.ui.MusicDetailFragment
import app.music.ui.NotificationImageLoader

import app.explore3.AppPrefs

import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher

class IpodMusicPlaybackReceiver(
    val playback: MusicDetailFragment,
    val viewHolder: MusicPlayerBinding2,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (playback.musicPlaying.not()) return
        // A null action becomes empty and falls to the else branch, which calls
        // bindNotificationMusic.
        when (intent.action.orEmpty()) {
            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_PLAYING_STATE_CHANGED" -> playback.bindPlayingState(
                viewHolder
            )

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_CURRENT_POSITION" -> {
                val pos = intent.getLongExtra("music_position", 0L)
                playback.updateProgress(pos)
                viewHolder.lyricView.updatePosition(pos)
            }

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_LRC_UPDATE" -> {
                val pos = intent.getLongExtra("music_position", 0L)
                playback.updateProgress(pos)
                viewHolder.lyricView.updateLyric(
                    pos,
                    playback.musicName,
                    intent.getStringExtra("content").orEmpty(),
                )
            }

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE" -> {
                Logger.log(null) {
                    "onReceive dispatch !!! action == io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE"
                }
                playback.imageSong = playback.musicName
                // The cast throws on a null or non-String value. If the same path P arrives three
                // times, musicImagePath becomes P, then empty, then P again.
                val url = AppPrefs.getPref("", "key_notification_music_image_path") as String
                // an unchanged path is stored as empty
                playback.musicImagePath = if (url != playback.musicImagePath) url else ""
                if (playback.loadedSong == playback.musicName) {
                    // The fragment's own binding is used here, not viewHolder, and the cast throws
                    // on any other binding type.
                    val binding = playback.requireBinding() as MusicPlayerBinding2
                    CoroutineLauncher.launch(CoroutineLauncher.appScope(), Dispatchers.IO) {
                        // The coroutine's own scope is handed to load.
                        NotificationImageLoader(true, true, playback, binding).load(this)
                    }
                }
            }

            else -> playback.bindNotificationMusic(viewHolder)
        }
    }
}
