package metadata

import android.os.Build
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The shooting details a watermark photo widget prints under its picture: the EXIF block of the
 * image at [imagePath] (null when the file has none or can't be read) and the date it was taken.
 */
class ServiceEventsConfig(val imagePath: String) {

    val exif: ExifInterface? = runCatching { ExifInterface(imagePath) }.getOrNull()

    val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /** The original shooting time from [exif]; without one, the file's last change. */
    fun parseDate(exif: ExifInterface): Date {
        val taken = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
            ?: exif.getAttribute(ExifInterface.TAG_DATETIME)
        val parsed = taken?.let { runCatching { SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(it) }.getOrNull() }
        return parsed ?: Date(File(imagePath).lastModified())
    }

    companion object {
        /** The title line of the watermark: the phone the app runs on. */
        @JvmStatic
        fun defaultTitle(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
    }
}
