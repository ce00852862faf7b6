package combiners

/** Pairs the two values a zip combines. */
class PairCombiner(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
