package app.viewbinding

/**
 * A log message given lazily: the text of value (SentenceActionHandler logs the page arguments
 * Bundle with kind 12). kind is the number of the R8-merged message class; every kind gives the
 * value's text alike.
 */
class ContentLambda2(val kind: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value.toString()
}
