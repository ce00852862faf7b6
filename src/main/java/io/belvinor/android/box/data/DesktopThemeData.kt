/*
 * Parcelable theme summary with id, title, preview image, description and User, parceled by code
 * that @Parcelize generates.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DesktopThemeData(
    val id: String,
    val title: String,
    val previewImg: String,
    val description: String,
    val user: User,
) : Parcelable
