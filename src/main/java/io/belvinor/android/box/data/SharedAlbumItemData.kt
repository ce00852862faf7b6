/*
 * One shared album photo with creator, time and read state, written to a Parcel field by field.
 */
package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.links.ParcelCreator
import io.belvinor.android.box.data.base.Picture
import java.util.Date

@Keep
class SharedAlbumItemData(
	val id: String = "",
	val photo: Picture = Picture(),
	val creator: User = User(),
	val createdAt: Date = Date(),
	var hasRead: Boolean = false,
	val readCount: Int = 0
) : Response(), Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Order fixes the layout: id, photo, creator, date as Serializable, read flag as 1 or 0, then
	 * count; readers must match it.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		photo.writeToParcel(dest, flags)
		creator.writeToParcel(dest, flags)
		dest.writeSerializable(createdAt)
		dest.writeInt(if (hasRead) 1 else 0)
		dest.writeInt(readCount)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SharedAlbumItemData> = ParcelCreator(18) as Parcelable.Creator<SharedAlbumItemData>
	}
}
