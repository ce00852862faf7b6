/*
 * Parcelable success response carrying one required BottleData entry, with no default.
 */
package io.belvinor.android.box.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BottleResponse(
    val entry: BottleData
) : SuccessResponse(), Parcelable
