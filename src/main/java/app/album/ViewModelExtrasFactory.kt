/*
 * Supplies the CreationExtras for a lazily resolved view model owner. Reading ownerProvider.value
 * forces the owner; its default extras are used when it offers them, and CreationExtras.Empty
 * otherwise.
 */
package app.album

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasFactory(
    val ownerProvider: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerProvider.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
