package lambdas

/** Provides the string it was built with (AccountCenter 19: the element of a tracked click); kind is the merged-lambda index. */
class StringAction(private val value: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}
