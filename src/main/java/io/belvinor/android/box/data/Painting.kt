/*
 * Holds one painting's text fields, image and partner as an immutable value, made Parcelable so
 * Android can pass it in a Bundle.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.box.data.base.Picture
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Painting(
        val id: String,
        val title: String,
        val description: String,
        val author: String,
        val createdDate: String,
        val image: Picture,
        val partner: String
) : Parcelable
