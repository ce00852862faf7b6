package app.themes

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(
    @JvmField
    public val holder: Lazy<*>
) : Function0<CreationExtras> {
    /**
     * Reading holder.value resolves the lazy owner, so the store and the extras share one owner
     * instance.
     */
    @Override
    public override fun invoke(): CreationExtras {
        // Falls back to empty extras when the owner has no default factory
        return (((holder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty);
    }
}
