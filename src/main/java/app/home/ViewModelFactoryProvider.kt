/*
 * Supplies a ViewModel factory: the lazily produced owner's default factory when it has one,
 * otherwise the fragment's own.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    val owner: MainTabFragment, val ownerProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.value
        // Falls back to the fragment's own factory when the owner provides none.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // The qualified reference reaches the constructor's fragment, because the local owner
            // shadows that property.
            null
        } ?: this@ViewModelFactoryProvider.owner.defaultViewModelProviderFactory
    }
}
