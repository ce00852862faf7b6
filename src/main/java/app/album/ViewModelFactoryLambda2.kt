/*
 * Chooses the view model factory: the lazy owner's default factory when it implements
 * HasDefaultViewModelProviderFactory, else the fragment's own default factory.
 */
package app.album

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda2(
  val fragment: AlbumMainFragment,
  val owner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val storeOwner = owner.value
    var defaultViewModelProviderFactory: ViewModelProvider.Factory?
    val hasDefault = storeOwner as? HasDefaultViewModelProviderFactory
    if (hasDefault != null) {
      defaultViewModelProviderFactory = hasDefault.defaultViewModelProviderFactory
    } else {
      defaultViewModelProviderFactory = null
    }
    // AlbumMainFragment passes itself as owner, and a Fragment implements
    // HasDefaultViewModelProviderFactory, so this fallback is not reached there.
    if (defaultViewModelProviderFactory == null) {
      defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
    }
    return defaultViewModelProviderFactory
  }
}
