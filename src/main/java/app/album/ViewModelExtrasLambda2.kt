/*
 * Supplies creation extras for the view model lazy: the owner's default extras if it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty; reading owner.value resolves
 * the lazy owner first.
 */
package app.album

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasLambda2(
    val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value as? HasDefaultViewModelProviderFactory
        return storeOwner?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
