/*
 * Chooses the view model factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner provides a non-null one, and otherwise falls back to the AlbumCameraFragment's
 * own default factory.
 */
package app.album

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(
    val fragment: AlbumCameraFragment,
    val ownerProvider: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val s =
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            if (s != null) {
                return s
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
