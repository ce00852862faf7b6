package logging

/** Debug-log message naming a URL (CopyOrSaveLongClickListener logs the long-pressed gif's address). */
class UrlMessage(private val url: String, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = url
}
