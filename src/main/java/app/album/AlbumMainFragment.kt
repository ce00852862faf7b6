/*
 * Shows the album main screen as a two-tab pager on a fullscreen page. Its overrides give the base
 * fragment AlbumMainBindingInflater for inflation, AlbumLambda mode 0 as the binding callback and
 * mode 1 for tracking params; the pager adapter that mode 0 builds is stored back here. EventBus
 * events switch to the shared album tab or close the activity.
 */
package app.album

import app.ui.material.MaterialSearchPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.BaseBindingFragment
import app.viewbinding.MainTabsBinding
import org.greenrobot.eventbus.Subscribe
import events.CommentCardEvent
import events.UpdateSharedAlbumEvent
import app.widget.content.PageType
// The page titles' lazy list (app.settings.ActionDispatcher 8: the publish and shared album titles).
import app.settings.ActionDispatcher as FragmentLazyLambda
import app.user.UserViewModel
import app.fliptime.ViewModelStoreLambda

class AlbumMainFragment : BaseBindingFragment<MainTabsBinding>() {
  override fun pageType() = true

  val mediaLazy = lazy(FragmentLazyLambda(this, 8))

  val viewModel: Lazy<UserViewModel>

  init {
    // the fragment itself owns the view model store
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
    // The view model is built on the first viewModel.value, with store, extras and factory all
    // resolved from the fragment as owner, so that first access has to happen while the fragment
    // is attached.
    viewModel = createViewModelLazy(
      UserViewModel::class,
      ViewModelStoreLambda(owner, 10).let { a -> fun(): androidx.lifecycle.ViewModelStore = a.invoke() as androidx.lifecycle.ViewModelStore },
      ViewModelExtrasLambda2(owner),
      ViewModelFactoryLambda2(this, owner)
    )
  }

  var pagerAdapter: MaterialSearchPagerAdapter? = null

  override fun isSpecialPage(): Boolean = true
  override fun isFullscreenPage(): Boolean = true
  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> MainTabsBinding = { inflater, parent, attach -> AlbumMainBindingInflater.INSTANCE.invoke(inflater, parent, attach) }

  override fun getWidgetInfoProvider(): PageType? {
    return if (hasBinding()) {
      // Asks the page at the current pager index for its provider; before mode 0 sets pagerAdapter
      // this yields null.
      pagerAdapter?.getSearchItem(binding.pager.currentItem)?.getWidgetInfoProvider()
    } else {
      super.getWidgetInfoProvider()
    }
  }

  override fun shouldTrackPage() = false

  override fun createAltTrackingParams(): (Bundle) -> Unit {
    return AlbumLambda(this, 1)
  }

  override fun createBindingCallback(): (MainTabsBinding) -> Unit {
    return AlbumLambda(this, 0)
  }

  @Subscribe
  fun onEvent(event: UpdateSharedAlbumEvent) {
    binding.pager.setCurrentItem(1, false)
  }

  @Subscribe
  fun onEvent(event: CommentCardEvent) {
    finishActivity()
  }
}
