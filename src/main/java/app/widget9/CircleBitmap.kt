package app.widget9

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads [uri] (a url, file path, File, Uri, drawable resource id or Bitmap) through Glide, cropped to
 * a circle, for round icons and avatars drawn into a widget. Null when it can't be loaded.
 */
suspend fun BaseWidget<*>.loadCircleBitmap(uri: Any?): Bitmap? {
    if (uri == null) return null
    return withContext(Dispatchers.IO) {
        runCatching {
            Glide.with(context).asBitmap().load(uri).circleCrop().submit().get()
        }.getOrNull()
    }
}
