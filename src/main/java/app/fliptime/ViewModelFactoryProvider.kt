/*
 * Picks the ViewModel factory for a lazily resolved owner: the owner's default factory when it has
 * one, otherwise the WidgetEditFragment's own default factory.
 */
package app.fliptime

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: WidgetEditFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        val owner2 = owner as? HasDefaultViewModelProviderFactory
        if (owner2 != null) {
            // Typed as nullable, so a null from the owner also falls back to the fragment's
            // factory.
            val factory: ViewModelProvider.Factory? = owner2.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
