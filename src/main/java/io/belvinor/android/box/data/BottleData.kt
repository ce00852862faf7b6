/*
 * Parcelable bottle state: current count, maximum count and an optional next-recovery time string.
 */
package io.belvinor.android.box.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BottleData(
    val count: Int,
    val maxCount: Int,
    val nextRecoverAt: String? = null
) : Parcelable
