/*
 * Holds the lyric text as one string, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FilmMusicLrc(val lyric: String = "")
