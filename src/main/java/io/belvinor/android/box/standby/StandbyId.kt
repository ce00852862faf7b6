package io.belvinor.android.box.standby

import android.os.Parcel
import android.os.Parcelable
import standby.StandbyIdCreator

/**
 * One of the two widget slots of the standby page; [value] is the slot's row id in
 * StandbyPresentData. It travels to the explore page in a Bundle ("STAND_BY_ID"), written as that
 * one int.
 */
data class StandbyId(val value: Int) : Parcelable {

    companion object {
        @JvmField
        val left = StandbyId(0)

        @JvmField
        val right = StandbyId(1)

        @JvmField
        val CREATOR: Parcelable.Creator<StandbyId> = StandbyIdCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }
}
