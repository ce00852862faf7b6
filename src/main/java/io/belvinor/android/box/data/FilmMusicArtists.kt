/*
 * Pairs an artist id and name, both empty strings by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FilmMusicArtists(val id: String = "", val name: String = "")
