/*
 * Parcelable measured value paired with its unit label.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Radiation(val value: Double, val unit: String) : Parcelable
