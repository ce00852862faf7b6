/*
 * Supplies view model creation extras by resolving the lazy owner on each call, using its default
 * extras when it provides them and an empty set otherwise.
 */
package app.bluetooth.ui2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

class FragmentCreationExtras(
    private val ownerFragment: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerFragment.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
