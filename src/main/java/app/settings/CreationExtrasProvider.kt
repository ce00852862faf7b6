/*
 * Returns CreationExtras from a lazily resolved owner: that owner's default extras if it has a
 * default factory, else CreationExtras.Empty.
 */
package app.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val viewModelProvider: Lazy<ViewModelStoreOwner?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelProvider.value
        val hasDefaultViewModelProviderFactory =
            owner as? HasDefaultViewModelProviderFactory

        // A null owner, or one without a default factory, makes the safe cast yield null, which
        // falls through to Empty.
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
