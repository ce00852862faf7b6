/*
 * Describes one song with id, name, Long duration, artists and cover URL, all defaulted.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FilmMusicItem(
    val id: String = "",
    val name: String = "",
    val duration: Long = 0,
    val artists: List<FilmMusicArtists> = listOf(),
    val coverImgUrl: String = ""
)
