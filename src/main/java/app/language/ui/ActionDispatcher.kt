/*
 * Bundles many unrelated UI, logging, billing, login and Bluetooth actions behind one
 * zero-argument function, so that a single class can stand in for many small callbacks. Each
 * instance keeps an integer kind and two untyped values, and invoke picks a branch by kind and
 * casts target and payload to the types that branch expects. Some branches only build log strings,
 * some compute a value for a Compose state, and the rest run side effects such as navigation,
 * network calls, permission requests or preference writes. Branches 20 and 22 repeat the same
 * login test, read from preferences, the cached user and the HTTP token.
 */
package app.language.ui

import app.blur.StringListConverter
import account.AccountWidgetFragment
import app.car.DrasaDexFragment
import app.album.AlbumPublishFragment
import app.album.LoginConsumer as ConsumerAdapter
import app.album.FriendsUpdateHandler
import app.album.FollowResultHandler
import app.album.LoginFragment
import analytics.actions.AnalyticsEvents
import analytics.actions.ClickViewAction
import app.musicapps.isMusicPackage
import android.app.Activity
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import auth.HttpFacade
import app.velroza.VelroZaAction
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import app.bluetooth.ui.BluetoothSettingUiState
import kotlinx.coroutines.isActive
import coroutines.CoroutineLauncher
import androidx.core.os.bundleOf
import app.box.compose.ActionRunnable
import com.android.billingclient.api.Purchase
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.DialogFactory as DialogUtils
import app.bluetooth.ui2.ConfirmClickForwarder
import core.AppGlobals
import kotlinx.coroutines.CoroutineScope
import app.user.UserSession
import app.dispatch.WidgetLambdaDispatcher
import ext.DimenUtils
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.ui.helpers2.DialogHelper
import app.home.HomeFragment
import app.home.MainTab
import app.home.MainTabFragment
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.NotificationData
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.service.NotificationMusicListenerService
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity
import io.belvinor.android.box.ui.base.VipPurchaseMaskView
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import app.links.WebUrls
import app.dispatch3.MediaSessionCallback
import app.widget.mywidget.WidgetTypeFragment
import app.rallanex.AppSettings
import io.reactivex.internal.operators.observable.ObservableFromCallable as CallableObservable
import app.observable.MappedObservable as CallbackObservable
import io.reactivex.internal.functions.Functions
import android.bluetooth.le.ScanCallback
import schedulers.SchedulerProvider
import app.ui.selector.AppItemAdapter
import session.SessionManager
import app.settings.AdvancedSettingsFragment
import app.dispatch3.ComposeCallback
import json.JsonUtils
import util.ScreenMetrics
import toast.ToastUtils
import app.model.ValueHolder
import app.bluetooth.ui2.LocationPermission
import androidx.fragment.app.FragmentActivity
import app.viewbinding.AvatarStackBinding
import app.viewbinding.FormEditBinding
import app.viewbinding.LoginFormBinding
import app.viewbinding.SettingsBinding
import app.viewbinding.TabPagerBinding
import app.explore.viewmodel.launchActivity
import app.explore.viewmodel.MainViewModel
import app.widget9.WidgetManager

/**
 * Runs one of several small captured actions, chosen by [kind], on [target] and [payload].
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {
    /**
     * The result is either a String for the logging kinds, a Boolean, Int or Pair for the state
     * kinds (14 to 16), or Unit; a target or payload of the wrong type for its kind fails with a
     * ClassCastException at the first cast.
     */
    override fun invoke(): Any? {
        // Read once up front, but only kinds 20 and 22 use it, to refresh the session before the
        // login test.
        val loginCheck = UserSession.instance
        return when (kind) {
            0 -> {
                (target as (Any?) -> Any?).invoke((payload as LanguageOption).localeCode)
                Unit
            }
            1 -> {
                (target as TabPagerBinding).tabLayout.selectTab((payload as HomeFragment).tabExplore)
                Unit
            }
            2 -> {
                (target as ArrayList<Any?>).add(
                    MainTab((payload as MainTabFragment).requireContext()
                        .getString(2131887489), "home_main_tab_type_event")
                )
                Unit
            }
            3 -> {
                // Log text: the widget family followed by the number of items in the payload list.
                return "MyWidgetListFragment " + (target as WidgetTypeFragment).widgetFamily + " " + (payload as List<*>).size
            }
            4 -> {
                val adapter = target as AppItemAdapter
                val item = payload as ExploreItemData<*>
                val trackable = DimenUtils.findTrackable(adapter.context)
                // Tracking happens only when a trackable is found for the adapter's context, but
                // the item opens in every case.
                if (trackable != null) {
                    val widgetType = item.widgetType
                    val trackWidgetSizeType = item.trackWidgetSizeType()
                    // A null entry or pattern ends up as an empty pattern string in the click
                    // event; an entry of another type throws here.
                    val materialData = item.entry as ExploreItemDefaultEntry?
                    DimenUtils.trackEvent(
                        "card_click", trackable, ClickViewAction(
                            widgetType,
                            false,
                            trackWidgetSizeType,
                            materialData?.pattern ?: "",
                            0,
                        )
                    )
                }
                ActivityLauncher.openExploreItem(adapter.context, item, "")
                Unit
            }
            5 -> {
                // The negation means the text ends with true when the controller's package is not
                // a music package.
                return "registerSessionCallbacks 3 " + (target as NotificationMusicListenerService).packageName + " " +
                        !isMusicPackage((payload as MediaSessionCallback).controller.packageName) + "  "
            }
            6 -> {
                return "registerSessionCallbacks error:同一首歌 " + (target as String) + " " + (payload as NotificationMusicListenerService).musicSinger
            }
            7 -> {
                return "Prepare purchase: " + target + " uid=" + (payload as String)
            }
            8 -> {
                // A null purchase list is counted as 0, so the text reads ", 0 purchases".
                return "Purchases updated: " + (target as BillingResult) + ", " + ((payload as List<*>?)?.size ?: 0) + " purchases"
            }
            9 -> {
                // The previous purchase is optional and shows as "null" when absent.
                return "Request subscription: " + (target as ProductDetails) + ", previous is " + (payload as Purchase?)
            }
            10 -> {
                val activity = target as Activity
                val callback = payload as () -> Any?
                // Kind 0 requests the fine location permission and runs the action once granted
                ConfirmClickForwarder(
                    LocationPermission(activity as FragmentActivity),
                    ActionRunnable(callback, 1)::run,
                    0,
                ).invoke()
                Unit
            }
            11 -> {
                // The payload must be non-null; the !! throws a NullPointerException before any
                // text is built.
                return "find " + (target as String) + " with " + payload!!.javaClass.simpleName
            }
            12 -> {
                val data = payload as NotificationData
                return "onNotificationPosted id=" + (target as String) + " title=" + data.title + " content=" + data.content
            }
            13 -> {
                val binding = target as SettingsBinding
                val advancedSettingsFragment = payload as AdvancedSettingsFragment
                // The callable is subscribed on the background scheduler with no result or error
                // handler, and the UI updates below do not wait for it.
                CallableObservable(SessionManager(2))
                    .subscribeOn(SchedulerProvider.background)
                    .subscribe()
                // The about item's right-hand text is cleared and a resource string is shown as a
                // toast right away.
                binding.itemAbout.setRightText("")
                ToastUtils.show(advancedSettingsFragment.getString(2131888134))
                Unit
            }
            14 -> {
                val gridState = target as LazyStaggeredGridState
                val state = payload as MutableState<Boolean>
                // Gives the pair (grid currently scrolling, flag value) for the caller to read
                // together.
                Pair(gridState.isScrollInProgress, state.value)
            }
            15 -> {
                val listState = target as LazyListState
                val state = payload as State<List<Int>>
                // Index of the last entry that lies at or before the first fully visible item, or -1.
                val firstVisible = listState.layoutInfo.visibleItemsInfo
                    .firstOrNull { it.offset >= listState.layoutInfo.viewportStartOffset }?.index ?: -1
                // Example: visible items 4 at offset -20 and 5 at offset 80 with a viewport start
                // of 0 give firstVisible 5; with a list of [0, 3, 6] the result is 1. No visible
                // items gives -1, which matches only entries at or below -1.
                state.value.indexOfLast { it <= firstVisible }
            }
            16 -> {
                val context = target as Context
                val scope = payload as CoroutineScope
                (context as? AppCompatActivity) == AppLifecycle.currentOrNullActivity && !AppLifecycle.isBackground &&
                        scope.isActive
            }
            17 -> {
                val binding = target as FormEditBinding
                val loginFragment = payload as LoginFragment
                val height = binding.contentLayout.height
                // The popup height is 300 dp turned into pixels, logged next to the content height
                // and the screen height for comparison.
                val popupHeight = DimenUtils.dp2px(loginFragment.requireActivity(), 300)
                return "AlbumLoginFragment " + height + " " + popupHeight + " " + ScreenMetrics.screenHeight()
            }
            18 -> {
                val fragment = target as AlbumPublishFragment
                val binding = payload as AvatarStackBinding
                // The handler gets the avatar binding and the fragment, so it can update the UI
                // once the camera permission result arrives.
                val onPermissionResult = FriendsUpdateHandler(binding, fragment, 0)
                // Adding the subscription to the fragment's disposables ties the permission stream
                // to that fragment.
                fragment.addDisposable(
                    DialogHelper.createFragmentPermissionRequester(fragment).request("android.permission.CAMERA")
                        .subscribe(ConsumerAdapter(WidgetLambdaDispatcher(onPermissionResult, 25), 11))
                )
                Unit
            }
            19 -> {
                val user = target as User
                val textView = payload as TextView
                val id = user.id
                val request = HttpFacade.post("/v1/friends/remove", SuccessResponse::class)
                // The user's id is sent as the userId parameter of the friend-removal post.
                request.addParam(id, "userId")
                val observable = request.asObservable()
                // Results go to the follow handler for this view and user; errors go to the
                // library's missing-error handler, and completion does nothing.
                val disposable = CallbackObservable(
                    observable,
                    ConsumerAdapter(FollowResultHandler(textView, user), 16),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                ).subscribe()
                // The cast needs the TextView to sit in an AppCompatActivity, or it throws a
                // ClassCastException.
                DeviceUtils.bindToActivityLifecycle(disposable, textView.context as AppCompatActivity)
                Unit
            }
            20 -> {
                val context = target as Context
                val maskView = payload as VipPurchaseMaskView
                loginCheck.refresh()
                // Logged in means a cached or stored user and a non-empty token.
                if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    // A user cached in memory wins; otherwise the stored JSON is parsed, and a
                    // parse failure counts as no user rather than a crash.
                    val user = AppGlobals.currentUser ?: runCatching {
                        JsonUtils.getInstance().fromJson(User::class.java, AppPrefs.get("", "key_user_data") as String) as User?
                    }.getOrNull()
                    if (user != null && HttpFacade.current().token.isNotEmpty()) {
                        // A logged-in user only unlocks the mask view; every failed check falls
                        // through to the login screen.
                        maskView.setLoggedIn(true)
                        return Unit
                    }
                }
                ActivityLauncher.startLogin(context, null)
                Unit
            }
            21 -> {
                val velroZaPreviewActivity = target as VelroZaPreviewActivity
                // A null material, or a material with a null id, still opens the detail page,
                // built from an empty id.
                val materialData = payload as MaterialData?
                DimenUtils.trackEvent(
                    "view_detail_click",
                    velroZaPreviewActivity,
                    VelroZaAction(velroZaPreviewActivity, 0)
                )
                // The three false flags and 510 are passed through to openWeb as they are.
                ActivityLauncher.openWeb(
                    velroZaPreviewActivity,
                    WebUrls.materialDetail(materialData?.id ?: ""),
                    false, false, false, 510
                )
                Unit
            }
            22 -> {
                val viewModel = target as MainViewModel
                // The payload context is resolved to its activity, so that the purchase flow and
                // the login screen both start from an activity.
                val activity = DeviceUtils.activity(payload as Context) as Activity
                loginCheck.refresh()
                if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    val user = AppGlobals.currentUser ?: runCatching {
                        JsonUtils.getInstance().fromJson(User::class.java, AppPrefs.get("", "key_user_data") as String) as User?
                    }.getOrNull()
                    if (user != null && HttpFacade.current().token.isNotEmpty()) {
                        // With no selected item the action stops quietly, neither tracking nor
                        // asking the user to log in.
                        val value = viewModel.selectedItem.value ?: return Unit
                        val trackable = DimenUtils.findTrackable(activity)
                        if (trackable != null) {
                            AnalyticsEvents.trackPurchaseClick(trackable, value, viewModel.ref)
                        }
                        // The purchase activity starts inside the view model's scope, so it is
                        // cancelled along with the view model.
                        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, { launchActivity(activity, viewModel, value) }, 3)
                        return Unit
                    }
                }
                ActivityLauncher.startLogin(activity, null)
                Unit
            }
            23 -> {
                // The car login form (phone, password, voucher code; the first box keeps the phone and password)
                val loginFormBinding = target as LoginFormBinding
                val loginForm = payload as DrasaDexFragment
                // The first checkbox decides whether phone and password are saved; unchecked, both
                // stored values are cleared.
                if (loginFormBinding.checkBoxOne.isChecked) {
                    AppSettings.drasaDexPhone.set(loginFormBinding.emailInput.text.toString())
                    AppSettings.drasaDexPwd.set(loginFormBinding.passwordInput.text.toString())
                } else {
                    AppSettings.drasaDexPhone.set("")
                    AppSettings.drasaDexPwd.set("")
                }
                // The voucher code and the success flag are saved in every case, before
                // navigating.
                AppSettings.drasaDexVouchers.set(loginFormBinding.codeInput.text.toString())
                AppSettings.drasaDexSuccess.set(true)
                ToastUtils.show("登录成功，刷新组件中，请查看")
                // The refresh flag is set before the widgets are refreshed at the end, so widgets
                // that read it see true.
                AppSettings.widgetsNeedRefresh.set(true)
                val context = loginForm.hostContext()
                val intent = Intent(context, FragHubActivity::class.java)
                // The same intent is passed in three argument positions, along with an extras
                // bundle that names the account widget fragment for the hub activity to host.
                ActivityLauncher.startWithExtras(
                    intent,
                    bundleOf(Pair("fragment_hub", AccountWidgetFragment::class.java)),
                    intent,
                    context,
                    intent,
                )
                // The form closes after the hub activity has been started and before all widgets
                // are refreshed.
                loginForm.close()
                WidgetManager.refreshAll()
                Unit
            }
            24 -> {
                val alertDialog = target as AlertDialog
                val bluetoothHeadsetViewModel = payload as BluetoothHeadsetViewModel
                // The dialog is dismissed first, so it is closed before the view model reacts to
                // the confirm.
                DialogUtils.dismissSafely(alertDialog)
                bluetoothHeadsetViewModel.onConfirm()
                Unit
            }
            27 -> {
                val bluetoothLeScanner = target as BluetoothLeScanner
                val scanCallback = payload as ScanCallback
                // Scanning uses the filters built by createAirPodsFilters, and results are
                // delivered to the caller's callback.
                bluetoothLeScanner.startScan(
                    StringListConverter.createAirPodsFilters(),
                    ScanSettings.Builder()
                        .setScanMode(2)
                        .setReportDelay(1)
                        .build(),
                    scanCallback
                )
                Unit
            }
            28 -> {
                (target as (Any?) -> Any?).invoke(payload as Bluetooth)
                Unit
            }
            else -> {
                (target as (Any?) -> Any?).invoke((payload as ValueHolder).value)
                Unit
            }
        }
    }
}
