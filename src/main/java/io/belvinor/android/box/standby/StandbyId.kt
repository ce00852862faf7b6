package io.belvinor.android.box.standby

import android.os.Parcel
import android.os.Parcelable
import standby.StandbyIdCreator

/**
 * One side of the StandBy screen ([left] or [right]); [value] is the row id its chosen widget is
 * stored under in the standby present table. Passed in intents and bundles ("standby_id_data").
 */
data class StandbyId(val value: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val left = StandbyId(0)

        @JvmField
        val right = StandbyId(1)

        @JvmField
        val CREATOR: Parcelable.Creator<StandbyId> = StandbyIdCreator()
    }
}
