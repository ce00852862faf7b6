/*
 * Wraps a list of KugouFilmMusicItem entries, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class KugouFilmMusicReqList constructor(
    val lists: List<KugouFilmMusicItem> = emptyList()
)
