/*
 * Yields CreationExtras for a view model lookup: the Lazy owner is resolved at the first invoke,
 * and its default extras are returned when it has a default factory, else CreationExtras.Empty.
 */
package app.widget.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasFallback(val owner: Lazy<ViewModelStoreOwner>) :
    () -> Any {
    override fun invoke(): Any {
        val ViewModelStoreOwner : ViewModelStoreOwner = owner.value
        return (ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
