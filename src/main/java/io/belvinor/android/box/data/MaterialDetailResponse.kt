/*
 * Wraps one MaterialData as a Parcelable, with CREATOR built from ParcelCreator using the argument
 * 3.
 */
package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.links.ParcelCreator

@Keep
data class MaterialDetailResponse(
    val data: MaterialData,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialDetailResponse> = ParcelCreator(3) as Parcelable.Creator<MaterialDetailResponse>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes no fields of its own, so the parcel layout is exactly MaterialData's, which
        // CREATOR must read back.
        data.writeToParcel(dest, flags)
    }
}
