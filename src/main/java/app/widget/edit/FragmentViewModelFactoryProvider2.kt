/*
 * Supplies a ViewModelProvider.Factory for the fragment's view models. Each call resolves the lazy
 * owner and prefers that owner's default factory when the owner offers one.
 */
package app.widget.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider2(
    private val fragment: VelroZaWidgetFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val owner2 = owner as? HasDefaultViewModelProviderFactory
        if (owner2 != null) {
            val factory = owner2.defaultViewModelProviderFactory
            if (factory != null) return factory
        }
        // Reached when the owner gives no default factory, so the fragment's own default is used.
        return fragment.defaultViewModelProviderFactory
    }
}
/** Provides the owner's default factory, falling back to the fragment's. */
