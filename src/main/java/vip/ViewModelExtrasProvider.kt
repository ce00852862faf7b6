/*
 * Supplies creation extras for a view model: it resolves the lazy owner on each call and returns
 * that owner's default extras if it has any, else CreationExtras.Empty.
 */
package vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val viewModelOwner: Lazy<ViewModelStoreOwner>) :
    () -> Any {
    override fun invoke(): Any {
        // Resolving here, not at construction, keeps the owner unresolved until extras are
        // requested.
        val viewModelOwner = viewModelOwner.value
        return if ((viewModelOwner as? HasDefaultViewModelProviderFactory) != null) {
            (viewModelOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        } else CreationExtras.Empty
    }
}
