/*
 * Carries a countdown event's name, date and repeat mode; @Parcelize generates its Parcelable
 * implementation.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CountDownEvent(val eventName: String, val eventDate: String, val repeatMode: String) :
    Parcelable {
}
