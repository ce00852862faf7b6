/*
 * Picks the ViewModel factory for the system info fragment. It prefers the factory of the store
 * owner, if the owner has one, and otherwise uses the fragment's own default factory.
 */
package sysinfo.widget

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryResolver(private val fragment: SystemInfoFragment,
                                      private val owner: Lazy<ViewModelStoreOwner>
                                        ) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value here creates the lazy owner on the first invoke. An owner without a
        // default factory gives null.
        val defaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = owner.value as? HasDefaultViewModelProviderFactory
        return defaultViewModelProviderFactory?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }
}
