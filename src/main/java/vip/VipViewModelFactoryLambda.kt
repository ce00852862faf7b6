/*
 * Returns the default factory of a lazily resolved ViewModelStoreOwner when that owner provides
 * one, and the fragment's own default factory otherwise.
 */
package vip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class VipViewModelFactoryLambda(
    val fragment: VipInfoFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner on the first call, and later calls reuse the same
        // instance.
        val viewModelStoreOwner = ownerLazy.value
        return (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
