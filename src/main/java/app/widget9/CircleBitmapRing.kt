package app.widget9

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Size
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads [url] through Glide for a round avatar in a widget: cropped to a circle when [crop], then,
 * when [padding] is above 0, drawn inside a ring of that many px in [paddingColor] (the card
 * background around the shared-album avatar). Null when it can't be loaded.
 */
suspend fun BaseWidget<*>.loadCircleBitmap(url: Any?, crop: Boolean, padding: Int, paddingColor: Int): Bitmap? {
    if (url == null) return null
    return withContext(Dispatchers.IO) {
        runCatching {
            val request = Glide.with(context).asBitmap().load(url)
            val image = (if (crop) request.circleCrop() else request).submit().get()
            if (padding <= 0) return@runCatching image
            val size = maxOf(image.width, image.height) + padding * 2
            val ringed = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(ringed)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = paddingColor }
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            canvas.drawBitmap(image, (size - image.width) / 2f, (size - image.height) / 2f, null)
            ringed
        }.getOrNull()
    }
}

/**
 * Loads [uri] (a path, url or drawable resource id) through Glide at [size], cropped to a circle,
 * for the circle-folder widget's center image. Null when it can't be loaded.
 */
suspend fun BaseWidget<*>.loadCircleBitmap(uri: Any?, size: Size): Bitmap? {
    if (uri == null) return null
    return withContext(Dispatchers.IO) {
        runCatching {
            Glide.with(context).asBitmap().load(uri).circleCrop().submit(size.width, size.height).get()
        }.getOrNull()
    }
}
