/*
 * Parcelable record of raw content and its text, plus transform and platform fields; only
 * transformContent and platformType may be null.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UrlContent(
    val rawContent: String,
    val text: String,
    val transformContent: String?,
    val transformType: String,
    val platformType: String?
) : Parcelable
