/*
 * Supplies CreationExtras for a lazily created view model. It resolves the owner on each call and
 * returns its default creation extras when it has them, otherwise CreationExtras.Empty.
 */
package app.widget.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<Any?> {

    override fun invoke(): CreationExtras {
        val owner = ownerProvider.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
