package io.belvinor.android.box.ui.music

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import utils.DimensionUtils

import io.belvinor.android.box.databinding.FragmentFilmMusicPlayDetailBinding as FilmMusicDetailBinding

import app.music.ui.FilmMusicFragment as FilmMusicDetailPage

import prefs.PrefsHelper

import concurrency.AppDispatchers
import coroutines.CoroutineLauncher

class FilmMusicPlaybackReceiver(
    val viewHolder: FilmMusicDetailBinding,
    val playback: FilmMusicDetailPage,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts arriving while the page is inactive are dropped, so no view or page state
        // changes then.
        if (playback.isActive.not()) return
        when (intent.action.orEmpty()) {
            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_PLAYING_STATE_CHANGED" -> playback.updatePlayingState(viewHolder)

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_CURRENT_POSITION" -> {
                // A missing position extra falls back to 0L.
                viewHolder.lyricView.updatePosition(intent.getLongExtra("music_position", 0L))
            }

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_LRC_UPDATE" -> {
                viewHolder.lyricView.updateLyric(
                    intent.getLongExtra("music_position", 0L),
                    playback.currentSong,
                    intent.getStringExtra("content").orEmpty(),
                )
            }

            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE" -> {
                DimensionUtils.log(null) {
                    "onReceive dispatch !!! action == io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE"
                }
                // Records which song the image belongs to before the path is compared.
                playback.imageSong = playback.currentSong
                // The cast fails with ClassCastException if the stored value is not a String.
                val url = PrefsHelper.read("", "key_notification_music_image_path") as String
                // an unchanged path is stored as empty
                playback.imagePath = if (url != playback.imagePath) url else ""
                // The image is redrawn only when the loaded song is still the current one.
                if (playback.loadedSong == playback.currentSong) {
                    val binding = playback.requireBinding() as FilmMusicDetailBinding
                    // Image loading runs on the IO dispatcher in the app-wide scope, not the
                    // receiver's thread.
                    CoroutineLauncher.launch(CoroutineLauncher.appScope(), AppDispatchers.IO) {
                        playback.showMusicImage(binding, true, true)
                    }
                }
            }

            else -> playback.refreshMusicInfo(viewHolder)
        }

    }
}
