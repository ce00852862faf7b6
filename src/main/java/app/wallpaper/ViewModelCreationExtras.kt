/*
 * Supplies CreationExtras for view model creation from an owner that is resolved lazily. It
 * returns the owner's default extras when the owner has a default factory, and an empty set
 * otherwise.
 */
package app.wallpaper

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(val ownerProvider: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value here means the owner is not resolved until extras are first asked for.
        val owner = ownerProvider.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}
