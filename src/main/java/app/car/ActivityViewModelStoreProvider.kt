/*
 * Returns the hosting activity's ViewModelStore when kind is 0, and its default creation extras
 * for any other kind, reading it fresh on each call.
 */
package app.car

class ActivityViewModelStoreProvider(
    val fragment: DrasaDexFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
