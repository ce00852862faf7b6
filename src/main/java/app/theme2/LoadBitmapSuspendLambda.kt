/*
 * Loads an image through Coil's shared loader off the caller's thread of control and delivers the
 * decoded bitmap on the main dispatcher.
 */
package app.theme2

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapSuspendLambda(private val request: ImageRequest, private val context: Context,private val onBitmap:(bitmap:Bitmap)->Unit) {
    suspend fun invoke() {
        val loader = Coil.imageLoader(context)
        // execute suspends until the request finishes. If the result has no drawable, onBitmap is
        // never called.
        val result0= loader.execute(request)
        val bitmap=result0.drawable?.toBitmap()
        if(bitmap!=null) {
            // Switching to Main means onBitmap can touch views, whatever dispatcher invoke was
            // called from.
            withContext(Dispatchers.Main) { onBitmap(bitmap) }
        }
    }
}
