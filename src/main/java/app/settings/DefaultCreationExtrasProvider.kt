/*
 * Supplies a view model's creation extras by resolving the lazily held owner when invoked. An
 * owner with default extras gives those, and any other owner gets CreationExtras.Empty.
 */
package app.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import kotlin.Lazy

class DefaultCreationExtrasProvider(
    @JvmField val ownerProvider: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The owner is first resolved here, on invocation, not when the provider is built.
        val owner = ownerProvider.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
