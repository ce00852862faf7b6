/*
 * Does one of two jobs, chosen by disc, treating its three Any arguments as different types in
 * each case. With disc 0 it submits a wrapped task, together with a handler, to a holder's
 * executor and returns what submit gives back. Otherwise it compresses a bitmap into memory and
 * writes the bytes to a file, then returns that file.
 */
package image.save

import android.graphics.Bitmap
import app.core.MultiRoleHandler
import app.explore3.DeviceUtils
import io.sentry.okhttp.OooO00o_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

class ImageSaveCallable(
    val subject: Any,
    val quality: Any,
    val disc: Int,
    val target: Any
) : Callable<Any> {

    @Throws(IOException::class)
    override fun call(): Any {
        // Arguments of the wrong type for the chosen mode fail with ClassCastException.
        if (disc == 0) {
            val holder = subject as AppContextHolder
            val task = quality as Callable<*>
            val handler = target as MultiRoleHandler
            return holder.executor.submit(OooO00o_2(16, task, handler))
        }
        val bitmap = subject as Bitmap
        val format = quality as String
        // Gives a compress quality of (1.0 × 100) = 100, the highest. PNG ignores this value.
        val quality0 = 1.0f
        val dest = target as File
        ByteArrayOutputStream().use { baos ->
            val bitmapFormat = when (format) {
                "png" -> Bitmap.CompressFormat.PNG
                "webp" -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            }
            bitmap.compress(bitmapFormat, (quality0 * 100).toInt(), baos)
            // The whole encoded image is held in memory before it is copied out.
            DeviceUtils.copyStreamToFile(ByteArrayInputStream(baos.toByteArray()), dest)
        }
        return dest
    }
}
