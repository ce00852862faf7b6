/*
 * Wraps a FilmMusicLrc, so the lyric text is reached through lrc.lyric.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FilmMusicLyricResponse(val lrc: FilmMusicLrc = FilmMusicLrc())
