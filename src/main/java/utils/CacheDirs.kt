package utils

import app.sentry.AppContextHolder
import java.io.File

/** Working folders under the app's cache directory. */
object CacheDirs {
    /** Where picked videos are transcoded before the GIF trimmer (the measurement adapter clears it first). */
    @JvmStatic
    fun compressDir(): File = File(AppContextHolder.context.cacheDir, "compress").apply { mkdirs() }
}
