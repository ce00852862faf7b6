package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A page of sentences (data, with the key of the next page) or a single sentence (entry).
 */
@Keep
@Parcelize
data class SentenceResponse(
    val data: List<Sentence>? = null,
    val loadMoreKey: String? = null,
    val entry: Sentence? = null
) : Parcelable
