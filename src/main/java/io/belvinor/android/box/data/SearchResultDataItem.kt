/*
 * Single search result entry with text fields, media URLs, share text and an optional publisher.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import java.util.Date

/**
 * Built without createdAt, the entry takes the current time at construction.
 */
@Keep
data class SearchResultDataItem(var id: String = "", var title: String = "", var key: String = "", var subtitle: String = "",
                           val createdAt: Date = Date(), var audioUrl: String = "",
                           val photoUrl: String = "", val shareText: String = "",
                           val publisher: User? = null)
