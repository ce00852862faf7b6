/*
 * Wraps one lyrics string, which is empty when none is given.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class KugouFilmMusicLrc constructor(
    val lyrics: String = ""
)
