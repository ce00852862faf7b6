package io.belvinor.android.box.pyramid

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.box.compose.PyramidGoodsRequestCreator

@Keep
data class PyramidGoodsRequest(
        val platformType: String,
        val itemId: String,
        val message: String?
) : Parcelable {

    /**
     * Field order must match what PyramidGoodsRequestCreator reads back. message may be written as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(platformType)
        dest.writeString(itemId)
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PyramidGoodsRequest> = PyramidGoodsRequestCreator()
    }
}
