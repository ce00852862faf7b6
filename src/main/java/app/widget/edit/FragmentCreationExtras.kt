package app.widget.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras of the lazily resolved view model store owner.
 */
class FragmentCreationExtras(
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : Lambda<Any>(0), () -> Any {
    /**
     * Owners without a default factory get empty extras instead of failing.
     */
    override fun invoke(): Any {
        val owner = ownerProducer.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else
            CreationExtras.Empty
    }
}
