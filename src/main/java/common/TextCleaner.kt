package common

object TextCleaner {
    /** The text without its leading and trailing blanks. */
    @JvmStatic
    fun clean(text: String): String = text.trim()
}
