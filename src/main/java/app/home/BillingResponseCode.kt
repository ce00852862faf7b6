/*
 * Builds and drives a paged popup screen through one function object whose kind picks the
 * behaviour. For kind 0 it reads the page type from the fragment arguments and stores it on the
 * owner. It then hands one list to the indicator adapter, the pager adapter and a main-thread sync
 * job, so all three work on the same entries, and starts loading on the view model. Finally it
 * installs a kind 1 instance as the image click handler. That handler checks login state and opens
 * the upload screen that matches the stored page type, or the login screen.
 */
package app.home

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.ResourceHelper
import bundles.BundleHelper
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import app.indicator.IndicatorPageChangeListener
import json.JsonUtils
import app.explore3.ActivityLauncher
import auth.HttpFacade
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import app.ui.material.MaterialLoadJob
import app.user.UserSession
import app.explore3.AppPrefs
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import app.explore3.ImageHelper
import app.explore3.ActivityLauncher as LoginNavigator
import app.wallpaper.CountAction
import app.wallpaper.WallpaperUploadFragment as WallpaperDetailFragment
import app.widget.edit.LocalWidgetListFragment
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.User
import app.viewbinding.NestedPagerBinding
import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

// kind 0 binds the page views, any other kind handles a click on the upload button
class BillingResponseCode(val owner: PopupPageFragment, val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> {
                val nestedPagerBinding = value as NestedPagerBinding
                val popupPageFragment = this.owner
                // Stays "wallpaper" when there are no arguments or the string comes back null.
                var type = "wallpaper"
                val arguments = popupPageFragment.arguments
                if (arguments != null) {
                    val string = arguments.getString("type", "wallpaper")
                    if (string != null) {
                        type = string
                    }
                }
                popupPageFragment.pageType = type
                // Starts empty here; the navigator adapter, the pager adapter and the sync job all
                // hold this same instance.
                val arrayList = ArrayList<Any?>()
                val topView = nestedPagerBinding.topView
                val magicIndicator = nestedPagerBinding.indicator
                val viewPager2 = nestedPagerBinding.viewPager
                val orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // Both gradients use the same two colours in swapped order, so with LEFT_RIGHT the
                // top and bottom bars fade in opposite directions.
                topView.background = ImageHelper.createGradientDrawable(0.0f, 0.0f, 2131100884, 2131100793, orientation)
                nestedPagerBinding.bottomView.background = ImageHelper.createGradientDrawable(0.0f, 0.0f, 2131100793, 2131100884, orientation)
                val commonNavigator = CommonNavigator(popupPageFragment.context)
                commonNavigator.adapter = ImageResourceList(arrayList, popupPageFragment, nestedPagerBinding)
                magicIndicator.navigator = commonNavigator
                val pageType = popupPageFragment.pageType
                val childFragmentManager = popupPageFragment.childFragmentManager
                val lifecycle = popupPageFragment.lifecycle
                // The child fragment manager and the fragment lifecycle tie the pages this adapter
                // creates to this fragment rather than to the activity.
                val action = CountAction(arrayList, pageType, childFragmentManager, lifecycle)
                viewPager2.adapter = action
                // Keeps one page on each side of the current one alive.
                viewPager2.offscreenPageLimit = 1
                val viewModel = popupPageFragment.viewModel
                // Runs in viewModelScope on the IO dispatcher, so the load is cancelled when the
                // view model is cleared, not when the view goes away.
                CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null, MaterialLoadJob(viewModel, null), 2)
                // Runs on the main thread in the fragment's lifecycleScope, with the same list,
                // pager adapter and navigator that were wired above.
                CoroutineLauncher.launch(popupPageFragment.lifecycleScope, CoroutineDispatchers.Main, null, { IndicatorSyncJob(action, arrayList, commonNavigator, popupPageFragment) }, 2)
                // A separate instance with kind 1 on the same owner, so the click takes the else
                // branch below.
                nestedPagerBinding.imageView.setClickListenerSafe(BillingResponseCode(popupPageFragment, 1))
                // Forwards pager scrolls and selections to the indicator so it follows swipes.
                viewPager2.registerOnPageChangeCallback(IndicatorPageChangeListener(magicIndicator))
            }
            else -> {
                val view = value as View
                // Refreshes the session before the login flag and token are read below.
                UserSession.instance.refresh()
                // The flag counts as false when the preference is absent.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) {
                    var user: User? = ResourceHelper.pref
                    if (user == null) {
                        // fall back to the user stored in preferences; unreadable data counts as no user
                        user = try {
                            val json = AppPrefs.getPref("", "key_user_data") as String
                            JsonUtils.getInstance().fromJson(User::class.java, json) as User?
                        } catch (th: Throwable) {
                            null
                        }
                    }
                    // Needs both a user and a non-empty token. For example, a stored user with an
                    // empty token still falls through to the login screen.
                    if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                        // A page type that matches no branch does nothing but still returns here,
                        // so no login prompt is shown.
                        when (this.owner.pageType) {
                            "audio-photo" -> {
                                val context = view.context
                                val args = bundleOf("widget_type" to "audio-photo", "widget_family" to "small")
                                val intent = Intent(context, FragHubActivity::class.java)
                                val extras = BundleHelper.bundleOfPair("fragment_hub" to LocalWidgetListFragment::class.java)
                                // The widget type and family arguments travel in the same extras
                                // as the fragment_hub entry.
                                extras.putAll(args)
                                ActivityLauncher.startWithExtras(intent, extras, intent, context, intent)
                            }
                            "bluetooth-popup" -> {
                                val context = view.context
                                startTargetActivity(context, BluetoothUploadActivity::class, null)
                            }
                            "wallpaper" -> {
                                val context = view.context
                                val intent = Intent(context, FragHubActivity::class.java)
                                ActivityLauncher.startWithExtras(intent, BundleHelper.bundleOfPair("fragment_hub" to WallpaperDetailFragment::class.java), intent, context, intent)
                            }
                            "charging-animation" -> {
                                val context = view.context
                                startTargetActivity(context, ChargingAnimationUploadActivity::class, null)
                            }
                        }
                        // The early return keeps a signed-in user from also reaching the login
                        // call below.
                        return Unit
                    }
                }
                // no signed-in user: ask to log in first
                LoginNavigator.openLogin(view.context, null)
            }
        }
        return Unit
    }

}
