/*
 * Holds a wallpaper entry's id, type, status, picture, description and user, and writes them into
 * a Parcel in that fixed order for the CREATOR to read back.
 */
package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.box.data.base.Picture
import app.links.ParcelCreator

@Keep
data class WallPaperData(
    val id: String,
    val itemType: String,
    val status: String,
    val item: Picture,
    val description: String,
    val user: User
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(itemType)
            writeString(status)
            // The picture and user write themselves inline in the same Parcel, and since no field
            // is nullable, no presence flags are written.
            item.writeToParcel(this, flags)
            writeString(description)
            user.writeToParcel(this, flags)
        }
    }

    companion object {
        // Shared creator; the index selects the WallPaperData variant
        @JvmField
        val CREATOR: Parcelable.Creator<WallPaperData> = ParcelCreator(24) as Parcelable.Creator<WallPaperData>
    }
}
