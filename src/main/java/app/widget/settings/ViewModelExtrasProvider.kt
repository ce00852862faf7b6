/*
 * Returns the owner's default view-model creation extras when it has a default factory, otherwise
 * CreationExtras.Empty. Reading ownerLazy.value resolves the lazy owner.
 */
package app.widget.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.let { owner ->
            owner.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
