/*
 * Parcelable entry payload holding a remote URL, empty by default, and an optional pattern.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExploreItemDefaultEntry(
    var remoteURL: String = "",
    var pattern: String? = null
) : Parcelable
