/*
 * Supplies view model creation extras: the owner's defaults when the lazily resolved owner
 * provides a default factory, otherwise CreationExtras.Empty.
 */
package app.widget.mywidget

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentOwnerExtrasLambda(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
