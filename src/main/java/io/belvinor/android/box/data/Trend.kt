/*
 * Parcelable item pairing a required title with an optional label_name that defaults to null.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Trend(
    val title: String,
    val label_name: String? = null
) : Parcelable
