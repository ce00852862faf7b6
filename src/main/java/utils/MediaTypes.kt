package utils

import java.net.URLConnection

/** Media kind of a local file, told by its name's extension. */
object MediaTypes {
    @JvmStatic
    fun isVideo(path: String): Boolean =
        URLConnection.guessContentTypeFromName(path)?.startsWith("video/") == true
}
