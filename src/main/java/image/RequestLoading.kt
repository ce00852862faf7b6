package image

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the Glide request and waits for its bitmap off the main thread; a failed load throws. */
suspend fun RequestBuilder<Bitmap>.loadBitmap(): Bitmap = withContext(Dispatchers.IO) { submit().get() }
