/*
 * Supplies a ViewModelProvider.Factory on demand: it uses the lazily resolved owner's default
 * factory when that owner implements HasDefaultViewModelProviderFactory, and otherwise falls back
 * to the fragment's.
 */
package app.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    val settingsFragment: SettingsFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the lazy initializer on the first call.
        val owner = ownerLazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: settingsFragment.defaultViewModelProviderFactory
    }
}
