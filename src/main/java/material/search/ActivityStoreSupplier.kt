/*
 * Returns the host activity's ViewModelStore for kind 0 and its default creation extras otherwise;
 * requireActivity throws when the fragment is detached.
 */
package material.search

class ActivityStoreSupplier(
    val fragment: MaterialSearchFragment, val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
