/*
 * Supplies CreationExtras for view model creation by resolving the lazy owner on each call and
 * returning its default extras, or empty extras when it offers none.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtras(
    private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = ownerProducer.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
