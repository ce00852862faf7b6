package app.callback

/**
 * Hands a request's result to the page's [callback] (AlbumUserInfoFragment: 7 the saved profile,
 * 6 the profile after the search-and-select steps); [kind] only tells the call sites apart.
 */
class CallbackInvoker(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = callback(result)
}
