package app.billing

/**
 * The binding kind 0 of RunnableTask sends and reports: whoever binds sets it; null while nothing
 * is bound.
 */
object DefaultEvents {
    @JvmField
    @Volatile
    var binding: Any? = null
}
