/*
 * Wraps a MaterialItem list with a nullable loadMoreKey, and Parcelize generates its Parcelable
 * code.
 */
package io.belvinor.android.box.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MaterialResponse(
    val data: List<MaterialItem>,
    val loadMoreKey: String?,
) : Parcelable
