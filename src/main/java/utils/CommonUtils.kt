package utils

/** Path checks for the media a saved upload state names. */
object CommonUtils {

    /** Whether the path names a file on the device rather than an http(s) address to download. */
    @JvmStatic
    fun isLocalPath(path: String): Boolean = !(path.startsWith("http://") || path.startsWith("https://"))
}
