/*
 * Parcelable creator that rebuilds a StandbyId from one int read from the parcel and allocates
 * null-filled arrays.
 */
package standby

import android.os.Parcel
import android.os.Parcelable
import io.belvinor.android.box.standby.StandbyId

class StandbyIdCreator : Parcelable.Creator<StandbyId> {
    override fun createFromParcel(parcel: Parcel): StandbyId {
        return StandbyId(parcel.readInt())
    }

    override fun newArray(size: Int): kotlin.Array<StandbyId?> {
        return arrayOfNulls(size)
    }
}
