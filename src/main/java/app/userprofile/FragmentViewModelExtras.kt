/*
 * Supplies ViewModel creation extras from a lazily resolved owner. The owner is resolved only on
 * each call.
 */
package app.userprofile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class FragmentViewModelExtras(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * Falls back to empty extras when the owner has no default factory.
     */
    override fun invoke(): CreationExtras = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
