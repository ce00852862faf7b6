package app.explore3

import java.util.regex.Pattern

/** Patterns for image data the web pages hand over. */
object PhotoPatterns {
    /** The data-URL prefix of a base64 image, such as "data:image/png;base64,"; group 1 is the format. */
    @JvmField
    val BASE64_IMAGE_HEADER: Pattern = Pattern.compile("data:image/(\\w+);base64,")

    /** The same pattern under the name the share event's image step reads. */
    val base64ImagePattern: Pattern get() = BASE64_IMAGE_HEADER
}
