/*
 * Chooses a ViewModel factory by resolving the lazy owner on each call; its default factory is
 * used when it provides one, otherwise the Bluetooth fragment's own default factory is returned.
 */
package app.bluetooth.ui2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactory(
    private val fragment: BluetoothFragment,
    private val ownerFragment: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerFragment.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
