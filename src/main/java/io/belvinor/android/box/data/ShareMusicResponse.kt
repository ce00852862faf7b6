/*
 * Wraps one optional shared music entry as a Parcelable.
 */
package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.links.ParcelCreator

@Keep
data class ShareMusicResponse(
	val entry: ShareMusicData?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Writes a 0 flag when entry is null, else 1 followed by the entry's fields; reading must
		// follow the same order.
		if (entry == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			entry.writeToParcel(dest, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ShareMusicResponse> = ParcelCreator(17) as Parcelable.Creator<ShareMusicResponse>
	}
}
