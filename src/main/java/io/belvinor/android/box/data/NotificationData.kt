/*
 * Snapshot of a notification with string identity and text, optional icons and a pending intent,
 * written into a Parcel that the companion's creator turns back into an object; as a plain class
 * it has no generated equality.
 */
package io.belvinor.android.box.data

import android.app.PendingIntent
import android.graphics.drawable.Icon
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.links.ParcelCreator

@Keep
class NotificationData(
    val id: String = "",
    val packageName: String = "",
    val title: String = "",
    val content: String = "",
    val smallIcon: Icon? = null,
    val largeIcon: Icon? = null,
    val pendingIntent: PendingIntent? = null
) : Parcelable {
    companion object {
        // Shared creator; the index selects which type it reads from a parcel.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> =
            ParcelCreator(7) as Parcelable.Creator<NotificationData>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four strings come first, then the three nullable parcelables, with flags passed to each;
     * a null is written as a null entry, and readers must follow this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(packageName)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeParcelable(smallIcon, flags)
        dest.writeParcelable(largeIcon, flags)
        dest.writeParcelable(pendingIntent, flags)
    }
}
