/*
 * Holds the songs list of FilmMusicItem entries, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FilmMusic(val songs: List<FilmMusicItem> = listOf())
