/*
 * Response body holding a list of film music records, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class OfficialCloudFilmMusicResponse(
    val records: List<FilmMusicItem> = listOf()
)
