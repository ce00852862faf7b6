/*
 * Holds a list of film music items, defaulting to an empty list.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class QQFilmMusicReqList(
    val list: List<QQFilmMusicItem> = emptyList()
)
