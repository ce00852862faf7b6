package app.widget.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default view model factory, falling back to the fragment's own.
 */
class FragmentViewModelFactoryProvider(
    val fragment: Fragment,
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : Lambda<Any>(0), () -> Any {

    /**
     * If the owner has no default factory, the fragment's own factory is used.
     */
    override fun invoke(): Any {
        val owner = ownerProducer.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
