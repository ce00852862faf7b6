/*
 * Resolves the lazy owner on each call and returns its default creation extras, falling back to
 * empty extras when the owner offers no default factory.
 */
package app.ui.material

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras {
        val storeProducer = owner.value
        val delegate = storeProducer as? HasDefaultViewModelProviderFactory
        return delegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
