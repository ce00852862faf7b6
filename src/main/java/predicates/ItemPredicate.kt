package predicates

/** The app filter of the floating guide (BillingUtils kind 17): keeps the items that are there (not null). */
class ItemPredicate(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item != null
}
