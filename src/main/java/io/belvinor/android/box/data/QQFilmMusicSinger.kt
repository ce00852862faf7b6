/*
 * One singer of a film music item, with a string id and name that both default to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class QQFilmMusicSinger(
    val id: String = "",
    val name: String = ""
)
