package formatters

/**
 * Item transform for joinToString (LargeRenderContinuation kinds 26/27, its only callers):
 * each item is written as its own text.
 */
class ItemFormatter(@JvmField val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = item.toString()
}
