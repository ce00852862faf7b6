/*
 * Picks the factory used to create view models: the lazily resolved owner's default factory when
 * that owner offers one, otherwise the host fragment's default factory.
 */
package app.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import kotlin.Lazy
import androidx.fragment.app.Fragment as HostFragment

class DefaultFactoryProvider(
    @JvmField val fragment: HostFragment,
    @JvmField val ownerProvider: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        // The variable stays null for owners without a default factory, which sends the elvis
        // below to the fragment.
        var factory: ViewModelProvider.Factory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        }
        // The fragment supplies the fallback, so an owner without its own default still gets a
        // factory.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
