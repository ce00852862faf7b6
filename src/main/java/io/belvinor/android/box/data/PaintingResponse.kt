/*
 * Pairs an id with one Painting entry, and stays Parcelable because Painting is.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaintingResponse(
        val id: String,
        val entry: Painting
) : Parcelable
