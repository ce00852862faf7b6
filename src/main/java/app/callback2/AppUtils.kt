package app.callback2

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.sentry.AppContextHolder
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * Reading of safe-parcel fields (a header int per field: id in the low 16 bits, size in the high 16
 * or in the next int), as the Parcelable creators call it, and argument checks.
 */
object AppUtils {
    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun readObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun checkParcelEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun skipUnknownField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int = SafeParcelReader.readSize(parcel, header)

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long = SafeParcelReader.readLong(parcel, header)

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)

    @JvmStatic
    fun readBooleanObject(parcel: Parcel, header: Int): Boolean? = SafeParcelReader.readBooleanObject(parcel, header)

    @JvmStatic
    fun readLongObject(parcel: Parcel, header: Int): Long? = SafeParcelReader.readLongObject(parcel, header)

    @JvmStatic
    fun readDoubleObject(parcel: Parcel, header: Int): Double? = SafeParcelReader.readDoubleObject(parcel, header)

    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun createString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun createStringList(parcel: Parcel, header: Int): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)

    @JvmStatic
    fun createBundle(parcel: Parcel, header: Int): Bundle? = SafeParcelReader.createBundle(parcel, header)

    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun <T> readTypedArrayList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    @JvmStatic
    fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    /** Throws IllegalArgumentException with the message when the value is null. */
    @JvmStatic
    fun <T> checkNotNullWithMessage(value: T?, message: String): T {
        if (value == null) throw IllegalArgumentException(message)
        return value
    }

    /** Throws IllegalArgumentException with the message when the text is null or empty. */
    @JvmStatic
    fun checkNotEmptyWithMessage(value: String?, message: String): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
        return value
    }

    /** Opens the system share sheet with the text (plain text), from the application context. */
    @JvmStatic
    fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        AppContextHolder.context.startActivity(
            Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
