/*
 * Turns a Glide FutureTarget into a suspend call that returns the bitmap or rethrows the load
 * error. Cancelling the coroutine hands the target to ResultHandler.
 */
package app.explore3

import android.graphics.Bitmap
import app.page.ResultHandler
import com.bumptech.glide.request.FutureTarget
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun awaitFutureBitmap(target: FutureTarget<Bitmap>): Bitmap {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { ResultHandler(target, 2).invoke(it) }

        try {
            // get() blocks the calling thread until the load ends.
            val bitmap = target.get()
            // Skips resuming a continuation that cancellation has already ended.
            if (continuation.isActive) continuation.resume(bitmap)
        } catch (throwable: Throwable) {
            if (continuation.isActive) continuation.resumeWithException(throwable)
        }
    }
}
