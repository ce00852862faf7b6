// Stand-in for Luban's (top.zibin:Luban, not served by the registry) compression run as the app's
// picture picker drives it: the target folder, the listener, the size below which a picture is
// kept as it is, and the main-thread handler that hands the results to the listener. compress()
// is Luban's engine: sample the picture down to about 1280 px on the long side and write it as a
// JPEG (PNG where alpha is kept) at quality 60.
package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import app.source.CompressItem
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CompressHandlerTask : Handler.Callback {
    /** The folder the compressed files go to; null means the app's cache folder. */
    @JvmField
    var result: String? = null

    @JvmField
    var callback: OnNewCompressListener? = null

    /** Pictures of at most this many KB are handed back uncompressed. */
    @JvmField
    var maxSize: Int = 100

    @JvmField
    var handler: Handler? = null

    /** Compresses [item] on the calling thread and posts start, then success or error, to [handler]. */
    fun run(context: Context, item: CompressItem, focusAlpha: Boolean) {
        val h = handler ?: return
        h.sendMessage(h.obtainMessage(MSG_START))
        val source = item.path
        try {
            val file = compress(context, item, focusAlpha)
            h.sendMessage(h.obtainMessage(MSG_SUCCESS, arrayOf<Any?>(source, file)))
        } catch (e: IOException) {
            h.sendMessage(h.obtainMessage(MSG_ERROR, arrayOf<Any?>(source, e)))
        }
    }

    @Throws(IOException::class)
    fun compress(context: Context, item: CompressItem, focusAlpha: Boolean): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        item.openStream()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val path = item.path
        val original = File(path)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not a picture: $path")
        // Small files on disk are kept as they are.
        if (original.exists() && original.length() <= maxSize * 1024L) return original
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight) }
        val bitmap = item.openStream()?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("cannot decode $path")
        val keepAlpha = focusAlpha && bitmap.hasAlpha()
        val dir = File(result ?: File(context.cacheDir, "luban_disk_cache").path).apply { mkdirs() }
        val target = File(dir, "${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}" + if (keepAlpha) ".png" else ".jpg")
        FileOutputStream(target).use {
            bitmap.compress(if (keepAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 60, it)
        }
        bitmap.recycle()
        return target
    }

    override fun handleMessage(msg: Message): Boolean {
        val listener = callback ?: return false
        when (msg.what) {
            MSG_START -> listener.onStart()
            MSG_SUCCESS -> (msg.obj as Array<*>).let { listener.onSuccess(it[0] as String?, it[1] as File?) }
            MSG_ERROR -> (msg.obj as Array<*>).let { listener.onError(it[0] as String?, it[1] as Throwable?) }
        }
        return false
    }

    companion object {
        const val MSG_START = 1
        const val MSG_SUCCESS = 0
        const val MSG_ERROR = 2

        /** Luban's sample size: keeps the short side near 1,080-1,280 px for ordinary ratios. */
        @JvmStatic
        fun sampleSize(width: Int, height: Int): Int {
            val w = if (width % 2 == 1) width + 1 else width
            val h = if (height % 2 == 1) height + 1 else height
            val longSide = maxOf(w, h)
            val shortSide = minOf(w, h)
            val scale = shortSide.toFloat() / longSide
            return if (scale <= 1 && scale > 0.5625) {
                when {
                    longSide < 1664 -> 1
                    longSide < 4990 -> 2
                    longSide in 4991..10239 -> 4
                    else -> maxOf(longSide / 1280, 1)
                }
            } else if (scale <= 0.5625 && scale > 0.5) {
                maxOf(longSide / 1280, 1)
            } else {
                Math.ceil(longSide / (1280.0 / scale)).toInt().coerceAtLeast(1)
            }
        }
    }
}
