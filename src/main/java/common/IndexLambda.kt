package common

/** Captures nothing: the empty close callback of the VIP dialog (BillingUtils kinds 5/14). */
class IndexLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = Unit
}
