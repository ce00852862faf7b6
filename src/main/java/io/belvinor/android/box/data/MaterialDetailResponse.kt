package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.IndexedParcelableCreator

@Keep
data class MaterialDetailResponse(
    val data: MaterialData,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialDetailResponse> = IndexedParcelableCreator(3)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the nested data, so the parcel holds exactly what the data object writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }
}
