/*
 * Fragment that hosts the wallpaper detail page in a Compose binding and supplies its
 * WallpaperViewModel lazily. The view model's store, extras and factory all come from producers
 * that share one lazily resolved owner, so all three consult the same owner. Nothing is created
 * until the view model is first read. The fragment marks itself as a special page and reports
 * PageType.WALLPAPER_DETAIL.
 */
package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.fliptime.ViewModelStoreLambda
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.upload2.WallpaperViewModel
import app.viewbinding.ComposeBinding
import app.web.ActionSheetDialog
import app.widget.action2.ActionDispatcher
import squarelayout.DispatchLambda

class WallpaperDetailFragment2 : BaseBindingFragment<ComposeBinding>() {

    var sharePopupState: ActionSheetDialog? = null
    var query: String? = null

    private val ownerProducer = DispatchLambda(this, 6)
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the owner must only be resolved from one thread.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE, DispatchLambda(ownerProducer, 7) as () -> ViewModelStoreOwner)
    /**
     * Exposed as a Lazy, so callers read value to create the instance or fetch it from the owner's
     * store.
     */
    internal val wallpaperViewModel: Lazy<WallpaperViewModel> = createViewModelLazy(
        WallpaperViewModel::class,
        ViewModelStoreLambda(ownerLazy, 7) as () -> ViewModelStore,
        DefaultExtrasLambda(ownerLazy),
        ActionDispatcher(this, 26) as () -> ViewModelProvider.Factory
    )

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding {
        return ComposeBindingInflater
    }

    override fun createBindingCallback(): (ComposeBinding) -> Unit {
        return ActionHandler(this, 1)
    }

    override fun fillTrackingData(): (Any?) -> Any? {
        return ActionHandler(this, 0)
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun getWidgetInfoProvider(): PageType {
        return PageType.WALLPAPER_DETAIL
    }
}
