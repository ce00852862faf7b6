/*
 * Builds objects back from an Android Parcel for many unrelated Parcelable types through one
 * Parcelable.Creator, with the constructor's kind choosing the type. For each kind, newArray and
 * createFromParcel use the same type, and any kind above 28 or below 0 falls to the
 * ExploreItemDefaultEntry branch in both. Kinds 0 to 5 read a tagged layout: the helper returns an
 * end position, each field starts with an int header, and fields may come in any order with
 * unknown ones skipped. Kind 6 and every later kind read values in a fixed order, with an int
 * marker before each nullable object and a count before each list. Nested values are read through
 * parcelableCreator or a type's CREATOR, so each read must match the writer's order exactly.
 */
package app.parcel3

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.github.mikephil.charting.data.Entry
import com.google.android.gms.internal.firebase_auth_api.zzaes
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.zze
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item

import io.belvinor.android.box.data.AggRecommendData
import io.belvinor.android.box.data.AggRecommendResponse
import io.belvinor.android.box.data.Alive
import io.belvinor.android.box.data.AliveResponse
import io.belvinor.android.box.data.BottleData
import io.belvinor.android.box.data.BottleResponse
import io.belvinor.android.box.data.CatWeatherEntry
import io.belvinor.android.box.data.CatWeatherForcast
import io.belvinor.android.box.data.CatWeatherLives
import io.belvinor.android.box.data.CatWeatherResponse
import io.belvinor.android.box.data.CountDownEvent
import io.belvinor.android.box.data.DesktopThemeData
import io.belvinor.android.box.data.DesktopThemeDetailData
import io.belvinor.android.box.data.DesktopThemeDetailIconData
import io.belvinor.android.box.data.ExploreBanner
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemConfigPaymentInfo
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.data.Image
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.data.ProductData
import io.belvinor.android.box.data.Radiation
import io.belvinor.android.box.data.User

import java.util.Date

import app.callback2.AppUtils as ShortcutPlatform

/**
 * One instance serves a single kind, fixed at construction, so callers need a separate instance
 * for each type they read.
 */
@Suppress("unchecked_cast")
class ColorContext(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * The cast is unchecked because each branch makes an array of a concrete element type, which
     * is then returned as Array<Any?>.
     */
    @Suppress("unchecked_cast")
    override fun newArray(size: Int): Array<Any?> {
        // The runtime array keeps its element type, so storing an object of another kind in it
        // throws ArrayStoreException. For example, kind 13 with size 4 gives four null BottleData
        // slots.
        return when(kind) {
            0 -> arrayOfNulls<UserProfileChangeRequest>(size)
            1 -> arrayOfNulls<ActionCodeSettings>(size)
            2 -> arrayOfNulls<ForceResendingToken>(size)
            3 -> arrayOfNulls<zze>(size)
            4 -> arrayOfNulls<EmailAuthCredential>(size)
            5 -> arrayOfNulls<FacebookAuthCredential>(size)
            6 -> arrayOfNulls<Entry>(size)
            7 -> arrayOfNulls<Album>(size)
            8 -> arrayOfNulls<Item>(size)
            9 -> arrayOfNulls<AggRecommendData>(size)
            10 -> arrayOfNulls<AggRecommendResponse>(size)
            11 -> arrayOfNulls<Alive>(size)
            12 -> arrayOfNulls<AliveResponse>(size)
            13 -> arrayOfNulls<BottleData>(size)
            14 -> arrayOfNulls<BottleResponse>(size)
            15 -> arrayOfNulls<CatWeatherEntry>(size)
            16 -> arrayOfNulls<CatWeatherForcast>(size)
            17 -> arrayOfNulls<CatWeatherLives>(size)
            18 -> arrayOfNulls<CatWeatherResponse>(size)
            19 -> arrayOfNulls<CountDownEvent>(size)
            20 -> arrayOfNulls<DesktopThemeData>(size)
            21 -> arrayOfNulls<DesktopThemeDetailData>(size)
            22 -> arrayOfNulls<DesktopThemeDetailIconData>(size)
            23 -> arrayOfNulls<ExploreBanner>(size)
            24 -> arrayOfNulls<ExploreClassify>(size)
            25 -> arrayOfNulls<ExploreDefaultEntryItemData>(size)
            26 -> arrayOfNulls<ExploreItemConfig>(size)
            27 -> arrayOfNulls<ExploreItemConfigPaymentInfo>(size)
            // A star projection is used because an array of a generic class cannot name a concrete
            // type argument.
            28 -> arrayOfNulls<ExploreItemData<*>>(size)
            else -> arrayOfNulls<ExploreItemDefaultEntry>(size)
        } as Array<Any?>
    }

    /**
     * Each branch consumes exactly the bytes its type was written with, leaving the parcel
     * positioned after the object so the caller can read what follows.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Kinds 0 to 5 use the header-tagged layout, and the later kinds use plain sequential
        // reads.
        return when (kind) {
            0 -> {
                // The returned value is the parcel position where this object's body ends, and it
                // bounds the field loop below.
                val end = ShortcutPlatform.readObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var firstFlag = false; var secondFlag = false
                // Stopping at end rather than at the parcel's data size keeps the loop from
                // reading into whatever follows this object.
                while (parcel.dataPosition() < end) {
                    // Every header is handed back to the helper, so each field read or skip can
                    // consume that field's payload.
                    val header = parcel.readInt()
                    // toChar keeps the low 16 bits of the header, and those bits pick the field.
                    // Only ids 2 to 5 are read here, so id 1 or any other id goes to
                    // skipUnknownField.
                    when (header.toChar()) {
                        '\u0002' -> firstString = ShortcutPlatform.readString(parcel, header)
                        '\u0003' -> secondString = ShortcutPlatform.readString(parcel, header)
                        '\u0004' -> firstFlag = ShortcutPlatform.readBoolean(parcel, header)
                        '\u0005' -> secondFlag = ShortcutPlatform.readBoolean(parcel, header)
                        else -> ShortcutPlatform.skipUnknownField(parcel, header)
                    }
                }
                // The position is checked against end after the loop, before anything is built
                // from the fields.
                ShortcutPlatform.checkParcelEnd(parcel, end)
                // Fields absent from the parcel keep their defaults: null for the strings and
                // false for the flags.
                val profileChangeRequest = UserProfileChangeRequest(firstString, secondString, firstFlag, secondFlag)
                profileChangeRequest
            }
            1 -> {
                // Ten tagged fields, with ids 1 to 10, map in order onto the ten constructor
                // arguments.
                val end = ShortcutPlatform.readObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var thirdString: String? = null
                var fourthString : String? = null
                var firstFlag = false
                var fifthString: String? = null
                var secondFlag = false
                var sixthString: String? = null
                var number = 0
                var seventhString: String? = null
                // Field order in the parcel does not matter, and if an id appears twice the later
                // value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // '\n' is char code 10, so a header whose low 16 bits are 10 fills
                    // seventhString. Id 9 is the only int field, and ids 5 and 7 are booleans.
                    when (header.toChar()) {
                        '\u0001' -> firstString  = ShortcutPlatform.readString(parcel, header)
                        '\u0002' -> secondString  = ShortcutPlatform.readString(parcel, header)
                        '\u0003' -> thirdString  = ShortcutPlatform.readString(parcel, header)
                        '\u0004' -> fourthString  = ShortcutPlatform.readString(parcel, header)
                        '\u0005' -> firstFlag  = ShortcutPlatform.readBoolean(parcel, header)
                        '\u0006' -> fifthString  = ShortcutPlatform.readString(parcel, header)
                        '\u0007' -> secondFlag  = ShortcutPlatform.readBoolean(parcel, header)
                        '\u0008' -> sixthString  = ShortcutPlatform.readString(parcel, header)
                        '\u0009' -> number = ShortcutPlatform.readInt(parcel, header)
                        '\n' -> seventhString = ShortcutPlatform.readString(parcel, header)
                        else -> ShortcutPlatform.skipUnknownField(parcel, header)
                    }
                }
                // This end check runs before the constructor, as in the other tagged kinds.
                ShortcutPlatform.checkParcelEnd(parcel, end)
                val actionCodeSettings = ActionCodeSettings(firstString, secondString, thirdString, fourthString, firstFlag, fifthString, secondFlag, sixthString, number, seventhString)
                actionCodeSettings
            }
            2 -> {
                // The token carries no fields that are read, but its body still has to be
                // consumed.
                val end = ShortcutPlatform.readObjectHeader(parcel)
                // Every field is skipped, so the parcel ends up positioned after the token even
                // when data was written.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    ShortcutPlatform.skipUnknownField(parcel, header)
                }
                ShortcutPlatform.checkParcelEnd(parcel, end)
                // The token is built with no arguments, whatever the parcel held.
                ForceResendingToken()
            }
            3 -> {
                // Kind 3 has seven tagged fields, and only id 4 is a nested object rather than a
                // string.
                val end = ShortcutPlatform.readObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var thirdString: String? = null
                // This value stays null unless a field with id 4 is present.
                var nestedParcelable: zzaes? = null
                var fourthString: String? = null
                var fifthString: String? = null
                var sixthString: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Id 4 is read with zzaes.CREATOR, so that field's payload must be in the
                    // format that creator expects.
                    when (header.toChar()) {
                        '\u0001' -> firstString = ShortcutPlatform.readString(parcel, header)
                        '\u0002' -> secondString = ShortcutPlatform.readString(parcel, header)
                        '\u0003' -> thirdString = ShortcutPlatform.readString(parcel, header)
                        '\u0004' -> nestedParcelable = ShortcutPlatform.readParcelable(parcel, header, zzaes.CREATOR)
                        '\u0005' -> fourthString = ShortcutPlatform.readString(parcel, header)
                        '\u0006' -> fifthString = ShortcutPlatform.readString(parcel, header)
                        '\u0007' -> sixthString = ShortcutPlatform.readString(parcel, header)
                        else -> ShortcutPlatform.skipUnknownField(parcel, header)
                    }
                }
                // The end check runs after all fields, including the nested one, have been
                // consumed.
                ShortcutPlatform.checkParcelEnd(parcel, end)
                zze(firstString, secondString, thirdString, nestedParcelable, fourthString, fifthString, sixthString)
            }
            4 -> {
                // Ids 1 to 4 are strings and id 5 is a boolean, and a missing field leaves null or
                // false.
                val end = ShortcutPlatform.readObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var thirdString: String? = null
                var fourthString: String? = null
                var flag = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> firstString = ShortcutPlatform.readString(parcel, header)
                        '\u0002' -> secondString = ShortcutPlatform.readString(parcel, header)
                        '\u0003' -> thirdString = ShortcutPlatform.readString(parcel, header)
                        '\u0004' -> fourthString = ShortcutPlatform.readString(parcel, header)
                        '\u0005' -> flag = ShortcutPlatform.readBoolean(parcel, header)
                        else -> ShortcutPlatform.skipUnknownField(parcel, header)
                    }
                }
                // This end check completes the read before the credential is built.
                ShortcutPlatform.checkParcelEnd(parcel, end)
                EmailAuthCredential(firstString, secondString, thirdString, fourthString, flag)
            }
            5 -> {
                // Kind 5 reads only field id 1, and every other id is skipped.
                val end = ShortcutPlatform.readObjectHeader(parcel)
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> text = ShortcutPlatform.readString(parcel, header)
                        else -> ShortcutPlatform.skipUnknownField(parcel, header)
                    }
                }
                // If id 1 never appears, text stays null and the credential is built with null.
                ShortcutPlatform.checkParcelEnd(parcel, end)
                FacebookAuthCredential(text)
            }
            6 -> {
                // From kind 6 on there are no headers, so values are read strictly in the order
                // they were written.
                val entry = Entry()
                entry.y = 0F
                entry.mData = null
                entry.x = 0F
                // The layout is x, then y, then an int marker, then an optional nested Parcelable.
                entry.x = parcel.readFloat()
                entry.y = parcel.readFloat()
                // Only a marker of exactly 1 reads the attached data. Any other value, such as 0
                // or 2, leaves mData null without consuming more bytes.
                if (parcel.readInt() == 1) {
                    entry.mData = parcel.readParcelable(Any::class.java.classLoader)
                }
                entry
            }
            // Album and Item read their own fields through their parcel constructors, so this
            // class does not control their layout.
            7 -> Album(parcel)
            8 -> Item(parcel)
            9 -> {
                // The !! makes a null string in the parcel throw NullPointerException, so the
                // writer must not write null for these fields.
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                // An int marker of 0 means the image is absent, and any non-zero value means an
                // Image follows.
                val image = if (parcel.readInt() == 0) null else parcelableCreator<Image>().createFromParcel(parcel)
                val thirdString = parcel.readString()!!
                // A count comes first, then that many items. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val exploreItems = parcel.readInt().let {
                    val list = ArrayList<ExploreItemData<ExploreItemDefaultEntry>>(it)
                    var index = 0
                    // A count of 0 skips the loop and yields an empty list, not null. For example,
                    // a count of 3 reads three items.
                    while (index != it) {
                        list.add(parcelableCreator<ExploreItemData<ExploreItemDefaultEntry>>().createFromParcel(parcel))
                        index++
                    }
                    list
                }
                // Unlike the list above, each element here has its own presence marker, so the
                // list can hold nulls.
                val materialItems = parcel.readInt().let {
                    val list = ArrayList<MaterialItem?>(it)
                    var index = 0
                    while (index != it) {
                        // For example, a count of 2 followed by markers 0 and 1 gives a list of
                        // null and one MaterialItem.
                        list.add(if (parcel.readInt() == 0) null else parcelableCreator<MaterialItem>().createFromParcel(parcel))
                        index++
                    }
                    list
                }
                AggRecommendData(firstString, secondString, image, thirdString, exploreItems, materialItems)
            }
            // The response wraps one AggRecommendData read in place, which reenters the same
            // layout as kind 9 through that type's creator.
            10 -> AggRecommendResponse(parcelableCreator<AggRecommendData>().createFromParcel(parcel))
            // The order is string, int, double, then two nested objects written without presence
            // markers, so neither can be null.
            11 -> {
                val text = parcel.readString()!!
                val number = parcel.readInt()
                val doubleValue = parcel.readDouble()
                // Radiation's creator is not defined in this class, so its layout comes from
                // Radiation itself.
                val radiation = parcelableCreator<Radiation>().createFromParcel(parcel)
                val lives = parcelableCreator<CatWeatherLives>().createFromParcel(parcel)
                Alive(text, number, doubleValue, radiation, lives)
            }
            12 -> AliveResponse(parcelableCreator<Alive>().createFromParcel(parcel))
            // The text here has no !!, so a null string is accepted as is.
            13 -> {
                val firstNumber = parcel.readInt()
                val secondNumber = parcel.readInt()
                // Both ints are read before the string, matching the argument order.
                val text = parcel.readString()
                BottleData(firstNumber, secondNumber, text)
            }
            14 -> BottleResponse(parcelableCreator<BottleData>().createFromParcel(parcel))
            // Kind 15 has three required strings, an optional lives object, an optional forecast
            // list and a final required string.
            15 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                // The lives object is read in place with the kind 17 layout when its marker is
                // non-zero.
                val lives = if (parcel.readInt() == 0) null else parcelableCreator<CatWeatherLives>().createFromParcel(parcel)
                // The list has two ints in front: a presence marker, then the count. A marker of 0
                // gives null, while a marker of 1 with a count of 0 gives an empty list.
                val forecasts = if (parcel.readInt() == 0) null else parcel.readInt().let {
                    val list = ArrayList<CatWeatherForcast>(it)
                    var index = 0
                    while (index != it) {
                        list.add(parcelableCreator<CatWeatherForcast>().createFromParcel(parcel))
                        index++
                    }
                    list
                }
                // This string comes after the forecast list, so the list must be fully consumed
                // before it is read.
                val fourthString = parcel.readString()!!
                CatWeatherEntry(firstString, secondString, thirdString, lives, forecasts, fourthString)
            }
            // Seven strings, an int array and one more string are read, all required by !!.
            16 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                val fifthString = parcel.readString()!!
                val sixthString = parcel.readString()!!
                val seventhString = parcel.readString()!!
                // createIntArray reads a length followed by that many ints.
                val intValues = parcel.createIntArray()!!
                val eighthString = parcel.readString()!!
                CatWeatherForcast(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, intValues, eighthString)
            }
            // The first six strings are required, and the last three may be null because they have
            // no !!.
            17 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                val fifthString = parcel.readString()!!
                val sixthString = parcel.readString()!!
                val seventhString = parcel.readString()
                val eighthString = parcel.readString()
                val ninthString = parcel.readString()
                CatWeatherLives(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, eighthString, ninthString)
            }
            // The entry is read in place, without a presence marker.
            18 -> CatWeatherResponse(parcelableCreator<CatWeatherEntry>().createFromParcel(parcel))
            // Kotlin evaluates arguments left to right, so the three strings are taken in parcel
            // order.
            19 -> CountDownEvent(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            // The User follows the four strings directly, with no presence marker, so it is never
            // null here.
            20 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                // parcelableCreator returns the CREATOR that kotlinx.parcelize provides for User.
                val user = parcelableCreator<User>().createFromParcel(parcel)
                DesktopThemeData(firstString, secondString, thirdString, fourthString, user)
            }
            // Five strings and a User come first, then a counted icon list whose elements use the
            // kind 22 layout.
            21 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                val fifthString = parcel.readString()!!
                val user = parcelableCreator<User>().createFromParcel(parcel)
                // The icon count is read with no presence marker, so this list is never null.
                val icons = parcel.readInt().let {
                    val list = ArrayList<DesktopThemeDetailIconData>(it)
                    var index = 0
                    while (index != it) {
                        list.add(parcelableCreator<DesktopThemeDetailIconData>().createFromParcel(parcel))
                        index++
                    }
                    list
                }
                DesktopThemeDetailData(firstString, secondString, thirdString, fourthString, fifthString, user, icons)
            }
            // All four strings are required.
            22 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                DesktopThemeDetailIconData(firstString, secondString, thirdString, fourthString)
            }
            // Eight required strings are read, with one boolean after the fifth.
            23 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                val fifthString = parcel.readString()!!
                // Any non-zero int reads as true, so 1 and 7 both give true.
                val flag = parcel.readInt() != 0
                val sixthString = parcel.readString()!!
                val seventhString = parcel.readString()!!
                val eighthString = parcel.readString()!!
                ExploreBanner(firstString, secondString, thirdString, fourthString, fifthString, flag, sixthString, seventhString, eighthString)
            }
            // A required label comes first, then an optional list behind a presence marker and a
            // count.
            24 -> {
                val text = parcel.readString()!!
                // A marker of 0 leaves items null, and no count is read in that case.
                val items = if (parcel.readInt() == 0) null else parcel.readInt().let {
                    val list = ArrayList<ExploreItemData<ExploreItemDefaultEntry>>(it)
                    var index = 0
                    while (index != it) {
                        list.add(parcelableCreator<ExploreItemData<ExploreItemDefaultEntry>>().createFromParcel(parcel))
                        index++
                    }
                    list
                }
                ExploreClassify(text, items)
            }
            // Five strings come first, then an optional config and an optional default entry, each
            // behind its own marker.
            25 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                val fifthString = parcel.readString()!!
                // ExploreItemConfig.CREATOR is called directly here, while kind 26 shows that
                // type's sequential layout.
                val config = if (parcel.readInt() == 0) null else ExploreItemConfig.CREATOR.createFromParcel(parcel)
                // The negated test gives the same result as the marker checks above: non-zero
                // reads the entry and 0 gives null.
                val defaultEntry = if (!(parcel.readInt() == 0)) parcelableCreator<ExploreItemDefaultEntry>().createFromParcel(parcel) else null
                ExploreDefaultEntryItemData(firstString, secondString, thirdString, fourthString, fifthString, config, defaultEntry)
            }
            // Two strings, two booleans stored as ints, a required string array and an optional
            // payment info are read in that order.
            26 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val firstFlag = parcel.readInt() != 0
                // This boolean uses the same non-zero rule as firstFlag, just written as a
                // negation.
                val secondFlag = !(parcel.readInt() == 0)
                // createStringArray returns null only when the array was written as null, and the
                // !! then throws.
                val strings = parcel.createStringArray()!!
                val paymentInfo = if (parcel.readInt() == 0) null else parcelableCreator<ExploreItemConfigPaymentInfo>().createFromParcel(parcel)
                ExploreItemConfig(firstString, secondString, firstFlag, secondFlag, strings, paymentInfo)
            }
            // Two booleans, a serialized Date and an optional counted product list are read in
            // that order.
            27 -> {
                val firstFlag = !(parcel.readInt() == 0)
                val secondFlag = !(parcel.readInt() == 0)
                // If readSerializable returns null or anything other than a Date, the cast throws.
                val date = parcel.readSerializable() as Date
                // The products list has the same marker-then-count layout as the forecast list in
                // kind 15.
                val products = if (parcel.readInt() == 0) null else parcel.readInt().let {
                    val list = ArrayList<ProductData>(it)
                    var index = 0
                    while (index != it) {
                        // Products are read in place with ProductData's own CREATOR.
                        list.add(ProductData.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                }
                ExploreItemConfigPaymentInfo(firstFlag, secondFlag, date, products)
            }
            // Five strings, an optional config, a nested Parcelable and a boolean are read in that
            // order.
            28 -> {
                val firstString = parcel.readString()!!
                val secondString = parcel.readString()!!
                val thirdString = parcel.readString()!!
                val fourthString = parcel.readString()!!
                val fifthString = parcel.readString()!!
                // A marker of 0 leaves config null, and non-zero reads it in place.
                val config = if (parcel.readInt() == 0) null else ExploreItemConfig.CREATOR.createFromParcel(parcel)
                // readParcelable reads both the class and the body, so data may be null or any
                // Parcelable, and its class is loaded through ExploreItemData's class loader.
                val data = parcel.readParcelable<ExploreItemData<*>>(ExploreItemData::class.java.classLoader)
                // The boolean is stored last, after the nested Parcelable, so that object's read
                // must consume exactly its own bytes.
                val flag = parcel.readInt() != 0
                // The element type is fixed to Parcelable here because the generic argument is not kept
                // in the parcel.
                ExploreItemData<Parcelable>(firstString, secondString, thirdString, fourthString, fifthString, config, data, flag)
            }
            else -> ExploreItemDefaultEntry(parcel.readString()!!, parcel.readString())
        }
    }
}
