/*
 * One callback type serves AlbumMainFragment in three ways, picked by the mode fixed at
 * construction. Mode 0 runs once the tab binding exists and sets up status bar padding, the
 * toolbar, a current-user subscription, the two-page pager and the tabs; it also builds a mode-2
 * instance for the banner click. Mode 1 hands the tracking bundle to a dispatcher. Mode 0 reads
 * context, view model, child fragment manager and lifecycle from the fragment and calls
 * requireActivity, so the fragment must be attached.
 */
package app.album

import app.ui.material.MaterialSearchPagerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.OooO0O0_2
import androidx.privacysandbox.ads.adservices.java.internal.OooO00o_2
import app.dispatch.WidgetLambdaDispatcher as ArgumentsLambda
import app.ui.binding.BaseBindingFragment
import bundles.BundleHelper
import com.google.android.material.tabs.TabLayoutMediator
import app.viewbinding.MainTabsBinding
import app.explore3.setClickListenerSafe
import app.explore3.DeviceUtils
import app.resource.ResourceHelper
import io.reactivex.internal.functions.Functions
import app.island.CallbackAdapter as ValueConsumer
import app.userprofile.EditProfileFragment
import app.language.ui.UiHelpers
import io.belvinor.android.box.base.FragHubActivity
import analytics.events.ActionHandler as ValueLambda
import app.explore3.ActivityLauncher
import app.observable.MappedObservable
import statusbar.StatusBarHelper
import app.widget9.WidgetManager

// mode 0 binds the views, 1 fills the tracking bundle, any other opens the profile editor
class AlbumLambda(val fragment: AlbumMainFragment, val mode: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val binding = p1 as MainTabsBinding
                val rootView = binding.root
                val statusBarHeight = StatusBarHelper.getStatusBarHeight(fragment.rootContext)
                // Only the top padding changes, to the status bar height, so the tabs sit below
                // the bar on this fullscreen page; left, right and bottom keep their layout
                // values.
                rootView.setPadding(
                    rootView.paddingLeft,
                    statusBarHeight,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
                val window = fragment.requireActivity()
                StatusBarHelper.setLightStatusBar(window, false)
                val toolbar = binding.toolBarUser
                toolbar.navigationIcon = DeviceUtils.tint(ResourceHelper.getDrawable(fragment.rootContext, 2131231684), -1)
                toolbar.setNavigationOnClickListener(OooO0O0_2(fragment, 22))
                val userChanges = fragment.viewModel.value.requestCurrentUser()
                val onNext = ValueConsumer(ValueLambda(24), 3)
                // The user stream is subscribed with the consumer built above, RxJava's stock
                // Functions.ON_ERROR_MISSING and a no-op Functions.EMPTY_ACTION.
                val disposable = MappedObservable(userChanges, onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).subscribe()
                fragment.addDisposable(disposable)
                // Mode 2 matches neither branch above, so a banner click falls to the else branch
                // and opens the profile editor.
                binding.bannerWinAnimatorImage.setClickListenerSafe(AlbumLambda(fragment, 2))
                binding.pager.also { pager ->
                    val fm = fragment.childFragmentManager
                    val lifecycle = fragment.lifecycle
                    val adapter = MaterialSearchPagerAdapter(fm, lifecycle, 2)
                    val pages = adapter.pages as ArrayList<Any?>
                    // Page order fixes the tab indices: AlbumPublishFragment is 0 and
                    // SharedAlbumFragment is 1, which the fragment's UpdateSharedAlbumEvent
                    // handler relies on.
                    pages.addAll(listOf<BaseBindingFragment<*>>(AlbumPublishFragment(), SharedAlbumFragment()))
                    fragment.pagerAdapter = adapter
                    // With two pages the limit is 1, so the page beside the visible one stays
                    // created and both tabs keep their fragments.
                    pager.offscreenPageLimit = pages.size - 1
                    pager.adapter = adapter
                    // Runs after pager.adapter is set, because TabLayoutMediator.attach needs an
                    // adapter on the pager.
                    TabLayoutMediator(binding.tabs, pager, OooO00o_2(28, fragment, binding)).attach()
                    pager.registerOnPageChangeCallback(ViewPagerPageListener(fragment))
                }
                WidgetManager.refreshSharedAlbumWidgets(false)
            }
            1 -> {
                val bundle = p1 as Bundle
                ArgumentsLambda(fragment, 13).invoke(bundle)
            }
            else -> {
                val context = fragment.rootContext
                val extras: Bundle? = bundleOf("edit_profile_is_create" to false)
                val intent = Intent(context, FragHubActivity::class.java)
                val arguments = BundleHelper.create("fragment_hub" to EditProfileFragment::class.java)
                if (extras != null) {
                    arguments.putAll(extras)
                }
                UiHelpers.startActivityWithExtras(intent, arguments, intent, context, intent)
            }
        }
    }
}
