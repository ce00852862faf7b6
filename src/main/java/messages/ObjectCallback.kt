package messages

/** Provides the object it was built with (AccountCenter 19: the extra of a tracked click); kind is the merged-lambda index. */
class ObjectCallback(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}
