/*
 * Supplies the ViewModelProvider.Factory for CommonWidgetEditFragment's lazy view model. It
 * resolves ownerProvider at call time and returns that owner's default factory when it has one,
 * otherwise the fragment's own.
 */
package app.widget.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CommonWidgetFactoryProvider(
    private val fragment: CommonWidgetEditFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<Any?> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
