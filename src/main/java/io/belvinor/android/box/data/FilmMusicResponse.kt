/*
 * Wraps FilmMusic under result, so songs are reached through result.songs.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FilmMusicResponse(val result: FilmMusic = FilmMusic())
