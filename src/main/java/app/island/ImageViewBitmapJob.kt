/*
 * Fills the next and previous image views of a player binding. When the text is not empty, a
 * bitmap is loaded from it on the IO dispatcher; otherwise both views get a fixed film drawable.
 */
package app.island

import android.app.Service
import android.graphics.Bitmap
import app.viewbinding.PlayerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import io.belvinor.android.box.R

internal class ImageViewBitmapJob(
    private val text: String,
    private val binding: PlayerBinding,
    private val service: Service
) {
    suspend fun run(scope: CoroutineScope) {
        val context = this@ImageViewBitmapJob.service
        if (text.isNotEmpty()) {
            // Load the bitmap off the main thread, then show it in both image views
            val deferred = scope.async {
                withContext(Dispatchers.IO) { loadBlurBitmap(text, context) }
            }
            // await suspends until the IO load finishes, and the same result, null included, goes
            // to both views.
            val bitmap = deferred.await() as Bitmap?
            binding.nextImage.setImageBitmap(bitmap)
            binding.prevImage.setImageBitmap(bitmap)
            // Returning here keeps the fallback drawable below from overwriting the loaded bitmap.
            return
        }
        binding.nextImage.setImageResource(R.drawable.ill_widget_film_without_border)
        binding.prevImage.setImageResource(R.drawable.ill_widget_film_without_border)
    }
}
