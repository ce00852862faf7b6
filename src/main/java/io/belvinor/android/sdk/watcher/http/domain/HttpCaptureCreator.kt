package io.belvinor.android.sdk.watcher.http.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable.Creator of HttpCapture: reads the fields in the order HttpCapture.writeToParcel
 * writes them.
 */
class HttpCaptureCreator : Parcelable.Creator<HttpCapture> {
    override fun createFromParcel(parcel: Parcel): HttpCapture = HttpCapture(parcel)

    override fun newArray(size: Int): Array<HttpCapture?> = arrayOfNulls(size)
}
