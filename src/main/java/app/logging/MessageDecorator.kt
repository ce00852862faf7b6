package app.logging

/**
 * Wraps a lazy message, and alignment 0 prefixes text while any other value appends " - text".
 */
class MessageDecorator private constructor(
    private val alignment: Int,
    private val text: String,
    private val message: () -> Any?
) : () -> Any? {
    constructor(text: String, message: () -> Any?) : this(0, text, message)
    constructor(message: () -> Any?, text: String) : this(1, text, message)

    override fun invoke(): Any {
        return when (alignment) {
            // Any message result, null included, is rendered through its string form.
            0 -> text + message()
            else -> "${message()} - $text"
        }
    }
}
