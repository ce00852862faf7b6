/*
 * Rebuilds the app's data objects from a Parcel, with one creator class standing for thirty types:
 * the integer kind picks which constructor createFromParcel calls and which element type newArray
 * allocates. Each branch reads fields strictly in the order the matching writer wrote them, so
 * adding, removing or reordering a constructor argument means changing both sides together. Nested
 * objects are read through their own creators, and lists go through readItems, which takes a count
 * and then that many items. Most optional values are preceded by an int marker, where zero means
 * null and the value itself is then not read at all.
 */
package app.links

import kotlinx.parcelize.parcelableCreator
import android.app.PendingIntent
import android.graphics.drawable.Icon
import android.os.Parcel
import android.os.Parcelable
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.data.Goods
import io.belvinor.android.box.data.Image
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.MaterialDetailResponse
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.data.MaterialResponse
import io.belvinor.android.box.data.MovieCalendarResponse
import io.belvinor.android.box.data.NotificationData
import io.belvinor.android.box.data.Painting
import io.belvinor.android.box.data.PaintingResponse
import io.belvinor.android.box.data.PopularWordsResponse
import io.belvinor.android.box.data.ProductData
import io.belvinor.android.box.data.Radiation
import io.belvinor.android.box.data.SearchHotKeyword
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.data.SentenceResponse
import io.belvinor.android.box.data.ShareMusicData
import io.belvinor.android.box.data.ShareMusicResponse
import io.belvinor.android.box.data.SharedAlbumItemData
import io.belvinor.android.box.data.Trend
import io.belvinor.android.box.data.TrendResponse
import io.belvinor.android.box.data.UrlContent
import io.belvinor.android.box.data.User
import io.belvinor.android.box.data.Video
import io.belvinor.android.box.data.WallPaperData
import io.belvinor.android.box.data.WidgetSlot
import io.belvinor.android.box.data.WidgetSlotFilter
import io.belvinor.android.box.data.WidgetSlotResponse
import io.belvinor.android.box.data.Word
import io.belvinor.android.box.data.WordResponse
import io.belvinor.android.box.data.base.Picture
import java.util.Date

/** Shared Parcelable.Creator for the data classes; [kind] selects which type is read. */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kinds 0 to 28 each have a branch; any other value, negative ones included, falls to
     * WordResponse, so a wrong kind reads the Parcel as a WordResponse without complaint. Every
     * readString()!! throws NullPointerException when the writer stored a null string, so those
     * fields must never be written as null.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (this.kind) {
        // Goods reads two lists through readItems, Image items after the first string and
        // UrlContent items after the second, and the long comes right after the second list.
        0 -> Goods(
                parcel.readString()!!,
                readItems(parcel, parcelableCreator<Image>()),
                parcel.readString()!!,
                readItems(parcel, parcelableCreator<UrlContent>()),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
        )
        // Only the sixth string may be null; the two ints follow it.
        1 -> Image(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
        )
        // Each `if (parcel.readInt() == 0) null else X` consumes one int marker and reads X only
        // when the marker is non-zero: the ints 1 then 42 give a nullable Int of 42, while a lone
        // 0 gives null and the next field starts right after it. A nullable Boolean takes a marker
        // and then a value where any non-zero int is true, so 1 then 0 gives false.
        2 -> MaterialData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Picture>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Picture>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Picture>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Picture>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ExploreItemConfig.CREATOR.createFromParcel(
                        parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ExploreItemDefaultEntry>().createFromParcel(
                        parcel
                ),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
        )
        // The MaterialData here has no null marker, so its fields start directly at the current
        // position; the same holds for MaterialItem below.
        3 -> MaterialDetailResponse(
                parcelableCreator<MaterialData>().createFromParcel(parcel)
        )
        4 -> MaterialItem(
                parcelableCreator<MaterialData>().createFromParcel(parcel),
                parcel.readString()!!
        )
        // The list has no marker and must always be present; an empty list is just a count of 0.
        5 -> MaterialResponse(
                readItems(parcel, parcelableCreator<MaterialItem>()),
                parcel.readString()
        )
        // createStringArrayList returns null when the stored length is -1, and the !! then throws.
        6 -> MovieCalendarResponse(
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )
        // readParcelable reads the class name stored before each value and can return null, so the
        // two icons and the pending intent carry no separate marker; the NotificationData class
        // loader resolves those names.
        7 -> NotificationData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Icon>(NotificationData::class.java.classLoader),
                parcel.readParcelable<Icon>(NotificationData::class.java.classLoader),
                parcel.readParcelable<PendingIntent>(NotificationData::class.java.classLoader)
        )
        // Picture is read without a marker, so the writer must always supply one.
        8 -> Painting(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Picture>().createFromParcel(parcel),
                parcel.readString()!!
        )
        // The string comes first and the embedded Painting follows it with no marker.
        9 -> PaintingResponse(
                parcel.readString()!!,
                parcelableCreator<Painting>().createFromParcel(parcel)
        )
        // The whole list is optional: a marker, then the count and items only when the marker is
        // non-zero.
        10 -> PopularWordsResponse(
                if (parcel.readInt() == 0) null else readItems(parcel, parcelableCreator<SearchHotKeyword>())
        )
        // The ints sit in the seventh, eighth and eleventh places; the last int becomes a Boolean
        // where any non-zero value is true.
        11 -> ProductData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
        )
        // A double comes before the single string.
        12 -> Radiation(
                parcel.readDouble(),
                parcel.readString()!!
        )
        // The Boolean sits between the two strings, read from an int where non-zero is true.
        13 -> SearchHotKeyword(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
        )
        14 -> Sentence(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
        )
        // The list and the single Sentence each have their own marker, with a nullable string
        // between them; the sequence 0, string, 0 gives a null list and a null Sentence.
        15 -> SentenceResponse(
                if (parcel.readInt() == 0) null else readItems(parcel, parcelableCreator<Sentence>()),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Sentence>().createFromParcel(parcel)
        )
        // Every string here may be null, and Picture and User are each guarded by their own
        // marker.
        16 -> ShareMusicData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Picture>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
                parcel.readString()
        )
        // The only field is an optional ShareMusicData behind one marker.
        17 -> ShareMusicResponse(
                if (parcel.readInt() == 0) null else parcelableCreator<ShareMusicData>().createFromParcel(parcel)
        )
        // Picture and User are read here with no flags, while the Date goes through
        // readSerializable. The cast fails for null or any other Serializable type.
        18 -> SharedAlbumItemData(
                parcel.readString()!!,
                parcelableCreator<Picture>().createFromParcel(parcel),
                parcelableCreator<User>().createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readInt() != 0,
                parcel.readInt()
        )
        // Only the second string may be null.
        19 -> Trend(
                parcel.readString()!!,
                parcel.readString()
        )
        // The list is optional behind a single marker.
        20 -> TrendResponse(
                if (parcel.readInt() == 0) null else readItems(parcel, parcelableCreator<Trend>())
        )
        // The third and fifth strings may be null; the rest are required.
        21 -> UrlContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
        )
        // The two Date fields are cast to Date? and so accept null, unlike the Date in
        // SharedAlbumItemData; the final value is a nullable Boolean behind its own marker.
        22 -> User(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Picture>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        // The two nullable ints and the Picture each have their own marker, so a Video with none
        // of them takes three zero ints after its strings.
        23 -> Video(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<Picture>().createFromParcel(
                    parcel
                )
        )
        // Both Picture and User are read without markers, so the writer must always supply them.
        24 -> WallPaperData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Picture>().createFromParcel(parcel),
                parcel.readString()!!,
                parcelableCreator<User>().createFromParcel(parcel)
        )
        // The filter and the entry list are optional, each behind its own marker, while the int in
        // the fourth place is required.
        25 -> WidgetSlot(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<WidgetSlotFilter>().createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else readItems(
                    parcel,
                    parcelableCreator<ExploreDefaultEntryItemData>()
                )
        )
        // The four string lists are left nullable here with no !!, and the two nullable Booleans
        // between them each take a marker.
        26 -> WidgetSlotFilter(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
        )
        // The WidgetSlot list has no marker and must always be present.
        27 -> WidgetSlotResponse(
                readItems(parcel, parcelableCreator<WidgetSlot>())
        )
        // Only the fifth string may be null.
        28 -> Word(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
        )


        else -> WordResponse(
                parcelableCreator<Word>().createFromParcel(parcel)
        )
    }

    /**
     * Returns an array whose element type matches what createFromParcel builds for the same kind,
     * with the same fallback to WordResponse; kind 22, for example, gives an Array<User?> of the
     * requested size filled with nulls. The element type matters because a JVM array made for one
     * type throws ArrayStoreException when given an object of another.
     */
    override fun newArray(size: Int): Array<*> = when (this.kind) {

        0 -> arrayOfNulls<Goods>(size)
        1 -> arrayOfNulls<Image>(size)
        2 -> arrayOfNulls<MaterialData>(size)
        3 -> arrayOfNulls<MaterialDetailResponse>(size)
        4 -> arrayOfNulls<MaterialItem>(size)
        5 -> arrayOfNulls<MaterialResponse>(size)
        6 -> arrayOfNulls<MovieCalendarResponse>(size)
        7 -> arrayOfNulls<NotificationData>(size)
        8 -> arrayOfNulls<Painting>(size)
        9 -> arrayOfNulls<PaintingResponse>(size)
        10 -> arrayOfNulls<PopularWordsResponse>(size)
        11 -> arrayOfNulls<ProductData>(size)
        12 -> arrayOfNulls<Radiation>(size)
        13 -> arrayOfNulls<SearchHotKeyword>(size)
        14 -> arrayOfNulls<Sentence>(size)
        15 -> arrayOfNulls<SentenceResponse>(size)
        16 -> arrayOfNulls<ShareMusicData>(size)
        17 -> arrayOfNulls<ShareMusicResponse>(size)
        18 -> arrayOfNulls<SharedAlbumItemData>(size)
        19 -> arrayOfNulls<Trend>(size)
        20 -> arrayOfNulls<TrendResponse>(size)
        21 -> arrayOfNulls<UrlContent>(size)
        22 -> arrayOfNulls<User>(size)
        23 -> arrayOfNulls<Video>(size)
        24 -> arrayOfNulls<WallPaperData>(size)
        25 -> arrayOfNulls<WidgetSlot>(size)
        26 -> arrayOfNulls<WidgetSlotFilter>(size)
        27 -> arrayOfNulls<WidgetSlotResponse>(size)
        28 -> arrayOfNulls<Word>(size)

        else -> arrayOfNulls<WordResponse>(size)
    }

    // Reads a count followed by that many items, with no per-item null marker.
    private fun <T> readItems(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // The count is used as written: a negative count makes the ArrayList constructor throw
        // IllegalArgumentException before any item is read, and zero gives an empty list.
        val count = parcel.readInt()
        val list = ArrayList<T>(count)
        var i = 0
        // The loop stops exactly at count, so a count of 3 makes three createFromParcel calls and
        // leaves the Parcel positioned after the third item, where the caller's next field begins.
        while (i != count) {
            list.add(creator.createFromParcel(parcel))
            i++
        }
        return list
    }
}
