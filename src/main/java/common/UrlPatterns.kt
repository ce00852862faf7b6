package common

import java.util.regex.Pattern

/** URL patterns of the web page's download handling (DownloadHandler). */
object UrlPatterns {
    /** A URL whose path ends in an image file extension, with or without a query string. */
    @JvmField
    val imageUrl: Pattern = Pattern.compile("\\.(png|jpe?g|gif|webp|bmp)(\\?.*)?$", Pattern.CASE_INSENSITIVE)
}
