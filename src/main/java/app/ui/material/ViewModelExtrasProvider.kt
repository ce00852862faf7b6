package app.ui.material

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * If the owner implements [HasDefaultViewModelProviderFactory],
 * this will invoke [HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras],
 * otherwise it will return [CreationExtras.Empty]
 */
class ViewModelExtrasProvider(
    private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Resolving the owner lazily here means an owner without a default factory yields empty extras
     * rather than failing.
     */
    override fun invoke(): CreationExtras =
        (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
