/*
 * Fragment whose paged materials view model is scoped to a store owner resolved lazily through
 * nested OwnerProvider calls. The store, extras and factory providers all share that one lazy
 * owner, so it is resolved on first view model access.
 */
package app.ui.material

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.album.OwnerProvider
import app.ui.callbacks.UiLambda
import app.home.ViewModelStoreProvider
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.viewbinding.DualComposeBinding

class RecommendMaterialFragment : BaseBindingFragment<DualComposeBinding>() {
    override fun getBindingInflater() = RecommendMaterialBindingInflater

    override fun createBindingCallback() = UiLambda(this, 18)
    override fun defaultPageName() = PageType.TAB_FEATURED

    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    private val owner = kotlin.lazy(LazyThreadSafetyMode.NONE) {
        OwnerProvider(OwnerProvider(this, 22), 23)() as ViewModelStoreOwner
    }

    val viewModel by createViewModelLazy(
        PagedMaterialsViewModel::class,
        ViewModelStoreProvider(owner, 22),
        ViewModelExtrasProvider(owner),
        ViewModelFactoryProvider(this, owner)
    )
}
