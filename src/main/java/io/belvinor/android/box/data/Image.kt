/*
 * Carries one picture's URLs at several sizes with its optional format and pixel size, passable
 * between Android components as a Parcelable.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Image(
    val picUrl: String,
    val largePicUrl: String,
    val middlePicUrl: String,
    val smallPicUrl: String,
    val thumbnailUrl: String,
    val format: String?,
    val width: Int,
    val height: Int,
) : Parcelable
