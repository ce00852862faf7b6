/*
 * Parcelable wrapper around a list of Trend items, where the list itself may be null.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TrendResponse(
    val data: List<Trend>?
) : Parcelable
