/*
 * Carries a video's URL, preview URL, optional size and optional picture, and flattens them into a
 * Parcel in declaration order so the CREATOR can rebuild a Video by reading the same sequence
 * back.
 */
package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.box.data.base.Picture
import app.links.ParcelCreator

@Keep
data class Video(
    val url: String,
    val previewUrl: String,
    val width: Int? = null,
    val height: Int? = null,
    val photo: Picture? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            writeString(previewUrl)
            // Each nullable field is written as a 0/1 presence flag, then its value only when
            // present: width 1080 writes 1 then 1080, while a null width writes just 0.
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }

            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }

            if (photo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                photo.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        // Shared creator; the index selects the Video variant
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = ParcelCreator(23) as Parcelable.Creator<Video>
    }
}
