package app.util.dispatch

/**
 * The two Int settings a setting page reports through IndexedInvoker: selector 0 calls
 * [handleFirst], any other selector [handleOther].
 */
interface IndexOwner {
    fun handleFirst(value: Int)

    fun handleOther(value: Int)
}
