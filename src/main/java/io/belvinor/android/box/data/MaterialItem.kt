/*
 * Pairs one MaterialData with its itemType string, and Parcelize generates its Parcelable code.
 */
package io.belvinor.android.box.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MaterialItem(
    val item: MaterialData,
    val itemType: String,
) : Parcelable
