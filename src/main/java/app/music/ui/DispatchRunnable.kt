/*
 * Runs one deferred call picked by caseId: 0 sets the fragment's cover from a Bitmap, and any
 * other value emits originalMethod on a SocketConfig with argsArray spread as arguments; wrong
 * field types make the casts throw.
 */
package app.music.ui

import android.graphics.Bitmap
import app.socket.SocketConfig

class DispatchRunnable(
    @JvmField val originalClass: Any?,
    @JvmField val originalMethod: Any?,
    @JvmField val caseId: Int,
    @JvmField val argsArray: Any?
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> (originalClass as FilmMusicFragment).setCoverBitmap(
                originalClass.binding,
                argsArray as Bitmap
            )

            else -> SocketConfig.emit(
                originalClass as SocketConfig,
                originalMethod as String,
                *(argsArray as Array<Any>)
            )
        }
    }
}
