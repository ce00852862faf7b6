/*
 * Resolves the lazy ViewModelStoreOwner on each call and returns its default creation extras, or
 * empty extras when the owner has no default factory.
 */
package app.widget.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class DefaultCreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
  Lambda<CreationExtras>(0), () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val owner = ownerLazy.value
    return if (owner is HasDefaultViewModelProviderFactory)
      owner.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
