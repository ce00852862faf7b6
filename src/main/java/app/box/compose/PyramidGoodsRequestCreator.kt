/*
 * Rebuilds a PyramidGoodsRequest from a Parcel by reading three strings in order. The first two
 * must be non-null, and the third may be null.
 */
package app.box.compose

import android.os.Parcel
import android.os.Parcelable
import io.belvinor.android.box.pyramid.PyramidGoodsRequest

class PyramidGoodsRequestCreator : Parcelable.Creator<PyramidGoodsRequest> {

    override fun createFromParcel(parcel: Parcel): PyramidGoodsRequest {
        return PyramidGoodsRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString())
    }

    override fun newArray(size: Int): Array<PyramidGoodsRequest?> {
        return arrayOfNulls(size)
    }
}
