/*
 * Supplies a ViewModelProvider.Factory on demand: it resolves the lazy store owner and uses that
 * owner's default factory when it offers one, otherwise the fragment's default factory.
 */
package app.teldemex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(val fragment: TeldeMexFragment, val storeOwnerGetter: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = storeOwnerGetter.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
