/*
 * Wraps an optional list of hot search keywords, defaulting to null rather than an empty list.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PopularWordsResponse(
        val data: List<SearchHotKeyword>? = null
) : Parcelable
