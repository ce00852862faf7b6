package app.fliptime

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val f: Any?,
    private val i: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Any value other than 5 must be a Lazy of a ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        return when (i) {
            // Variant 5 hands back the captured value itself; the others resolve the owner's store.
            5 -> { f }
            else -> {
                (f as Lazy<ViewModelStoreOwner>).value.viewModelStore
            }
        }
    }
}
