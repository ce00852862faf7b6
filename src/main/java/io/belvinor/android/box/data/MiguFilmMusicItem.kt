/*
 * Every field has a default (an empty string or 0L), so any of them can be omitted.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class MiguFilmMusicItem(
    val lyricUrl: String = "",
    val songName: String = "",
    val singer: String = "",
    val Duration: Long = 0L,
)
