package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * One city from the weather city search: its name, its id, and the region shown after the name in
 * the result list. Stored as JSON for the weather widgets.
 */
@Keep
data class SearchResult(
    val name: String = "",
    val id: String = "",
    val location: String = "",
)
