package app.teldemex

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.BaseBindingFragment
import app.ui.callbacks.UiLambda
import app.viewbinding.ComposeBinding
import app.zentenix.ComposeBindingInflaterFunction

/**
 * The fish-work (TeldeMex) home tab (AppConfig shows it for Chinese locales): a compose page whose
 * binding callback (UiLambda 16) starts TeldeMexConfigFetcher and shows TeldeMexDetailLambda.
 * The view model is created as the zentenix SettingsFragment creates its own, with the factory
 * from DefaultFactoryProvider.
 */
class TeldeMexFragment : BaseBindingFragment<ComposeBinding>() {

    val viewModelLazy: Lazy<TeldeMexViewModel>

    init {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        viewModelLazy = createViewModelLazy(
            TeldeMexViewModel::class,
            { ownerLazy.value.viewModelStore },
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: defaultViewModelCreationExtras
            },
            DefaultFactoryProvider(this, ownerLazy)
        )
    }

    override fun getBindingInflater(): Function3<android.view.LayoutInflater, android.view.ViewGroup?, Boolean, ComposeBinding> =
        ComposeBindingInflaterFunction.INSTANCE

    override fun createBindingCallback(): (ComposeBinding) -> Any? = UiLambda(this, 16)
}
