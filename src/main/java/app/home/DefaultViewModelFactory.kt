/*
 * Picks the ViewModelProvider factory for a view model: the lazy owner's default factory when it
 * offers one, otherwise the default factory of the given ExploreFragment.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactory(
    private val viewModel: ExploreFragment,
    private val storeProducer: Lazy<ViewModelStoreOwner>,
) :
    Function0<Factory> {
    override fun invoke(): Factory {
        val ownerProducer = storeProducer
        val owner: ViewModelStoreOwner = ownerProducer.value
        var defaultFactory: Factory
        // Owners that do not implement HasDefaultViewModelProviderFactory, such as a bare
        // ViewModelStoreOwner, fall back to the fragment's factory.
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultFactory = owner.defaultViewModelProviderFactory
            if (defaultFactory == null) {
                defaultFactory = viewModel.defaultViewModelProviderFactory
            }
        } else defaultFactory = viewModel.defaultViewModelProviderFactory
        return defaultFactory
    }
}
