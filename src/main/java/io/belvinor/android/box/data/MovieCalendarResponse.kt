/*
 * Holds one movie calendar entry whose fields all have defaults, so it can be built with no
 * arguments, and flattens itself into an Android Parcel that the companion's shared creator turns
 * back into an object.
 */
package io.belvinor.android.box.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.links.ParcelCreator

@Keep
data class MovieCalendarResponse(
    val score: Float = 0f,
    val subtitle: String = "",
    val title: String = "",
    val publishedYear: String = "",
    val poster: String = "",
    val link: String = "",
    val directors: List<String> = listOf(),
    val date: String = "",
    val content: String = "",
    val color: String = "",
) : Response(), Parcelable {
    companion object {
        // Shared creator; the index selects which type it reads from a parcel.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MovieCalendarResponse> =
            ParcelCreator(6) as Parcelable.Creator<MovieCalendarResponse>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go in a fixed order: one float, strings, then a string list among them; whatever
     * reads this parcel must read them in exactly this sequence, or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(score)
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeString(publishedYear)
        dest.writeString(poster)
        dest.writeString(link)
        dest.writeStringList(directors)
        dest.writeString(date)
        dest.writeString(content)
        dest.writeString(color)
    }

}
