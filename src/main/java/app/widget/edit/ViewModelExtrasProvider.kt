/*
 * Returns the owner's default CreationExtras, resolving the Lazy owner only when first invoked; an
 * owner without a default factory gets CreationExtras.Empty.
 */
package app.widget.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val owner: Lazy<ViewModelStoreOwner>) :
    () -> Any {
    override fun invoke(): Any {
        val ViewModelStoreOwner : ViewModelStoreOwner = owner.value
        return (ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
