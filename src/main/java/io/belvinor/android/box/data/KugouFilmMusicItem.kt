/*
 * Holds one song entry; every field has a default, so it can be built without arguments.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class KugouFilmMusicItem constructor(
    val AlbumID: String = "",
    val SongName: String = "",
    val SingerName: String = "",
    val FileHash: String = "",
    val Duration: Long = 0
)
