/*
 * Routes a single Function1 call to one of many unrelated bound callbacks, chosen by caseIndex.
 * Each case casts the bound receiver and the single argument to the types that case expects, so a
 * mismatched caseIndex, receiver and argument fails with ClassCastException at call time, not at
 * construction. The cases cover scrolling, emoji metadata loading, battery intent parsing, brand
 * lookup, permission and purchase flows, Bluetooth animation settings, music and lyric toggles,
 * folder widget grid state and search queries. Most cases return Unit. The scroll cases return the
 * consumed distance, the intent and brand cases return new values, and the coroutine cases may
 * return COROUTINE_SUSPENDED.
 */
package app.ui.shared

import analytics.actions.AnalyticsEvents
import analytics.events.ActionHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.gestures.ScrollScope
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.viewModelScope
import obrenia.AnnualReportRunner
import obrenia.Generating as GeneratingState
import obrenia.RequestPermission as PermissionRequest2
import obrenia.PermissionViewModel
import app.user.UserSession as AccountHolder
import app.user.UserSession as AccountCenter
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.bluetooth.popup.ZenteNixViewModel
import app.bluetooth.ui.BluetoothSettingUiState
import app.bluetooth.ui2.BluetoothFragment
import app.bluetooth.ui2.BluetoothFragmentAction
import app.bluetooth.ui2.LocationPermission
import app.rallanex.Brand
import app.charging.WidgetEditFragment as BottomActionBar
import coroutines.CoroutineLauncher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import app.db.migration.WidgetRepository as AppContainer2
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.flow.ContextUtilsKt
import app.folder.coroutine.FolderWidgetViewModel
import app.hybrid.support.GsonHolder
import app.birthday.WidgetViewModel as DeepLinkIntents
import app.links.Channel2 as PayType
import app.purchase.PurchaseProduct
import app.chart.dispatch.AppSelectorState
import app.subsidy.widget.SubsidyViewModel
import app.util.DimenUtils
import app.explore.viewmodel.MainViewModel as PurchaseViewModel
import app.explore.viewmodel.launchActivity
import app.widget.util.refreshZenteNix
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.explore.viewmodel.SuccessState
import app.widget.dao.BluetoothAnimationDaoImpl
import app.widget.dao.SubsidyWidgetDaoImpl
import app.widget.data.BluetoothAnimationDbData
import app.widget.data.SubsidyWidgetDbData
import auth.HttpFacade
import device.state.DeviceBattery
import io.belvinor.android.box.data.User
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-reference adapter: dispatches one of several bound callbacks by caseIndex.
 */
class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Index counter used only by the brand search in case 6.
        var i1 = 0
        val unit = Unit
        when (caseIndex) {
            0 -> {
                // Cases 0 and 1 are identical: the argument is the requested scroll delta and the
                // result is the distance the ScrollScope consumed. AnimateScrollLambda builds this
                // adapter with caseIndex 1.
                val floatValue = (p1 as Number).toFloat()
                return (receiver as ScrollScope).scrollBy(floatValue)
            }
            1 -> {
                val floatValue = (p1 as Number).toFloat()
                return (receiver as ScrollScope).scrollBy(floatValue)
            }
            2 -> {
                val repo = p1 as MetadataRepo
                (receiver as EmojiCompat.MetadataRepoLoaderCallback).onLoaded(repo)
                return unit
            }
            3 -> {
                val e = p1 as Throwable
                (receiver as EmojiCompat.MetadataRepoLoaderCallback).onFailed(e)
                return unit
            }
            4 -> {
                // The intent is only type-checked; the result is the current time, independent of
                // any extras.
                p1 as Intent
                return Date()
            }
            5 -> {
                val intent = p1 as Intent
                // Battery percentage by integer math: level 45 with scale 50 gives 45*100/50 = 90.
                // A missing level gives 0, and a missing scale defaults to 100, so the level is
                // then taken as the percentage as is.
                val level = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100)
                val temperature = intent.getIntExtra("temperature", 0)
                // The battery temperature extra is in tenths of a degree Celsius, so 312 becomes
                // 31.2.
                return DeviceBattery(level, temperature / 10.0f)
            }
            6 -> {
                val s = p1 as String
                val values = Brand.values()
                var found: Brand? = null
                var count = 0
                // Linear scan that requires exactly one Brand whose value equals the string. A
                // second match throws IllegalArgumentException and no match throws
                // NoSuchElementException, so found is non-null whenever it is returned.
                while (i1 < values.size) {
                    val candidate = values[i1]
                    if (candidate.value == s) {
                        if (count != 0) {
                            throw IllegalArgumentException("Array contains more than one matching element.")
                        }
                        count = 1
                        found = candidate
                    }
                    i1++
                }
                if (count == 0) {
                    throw NoSuchElementException("Array contains no element matching the predicate.")
                }
                return found
            }
            7 -> {
                val booleanValue = p1 as Boolean
                val state = (receiver as PermissionViewModel).permissionState
                // Compare-and-set loop: reads the current value and retries if another writer
                // changed it in between, so the new PermissionRequest always replaces whatever
                // state was read last.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, PermissionRequest2(booleanValue))) break
                }
                return unit
            }
            8 -> {
                val data = p1 as ApplicationData
                val owner = receiver as PermissionViewModel
                val state = owner.permissionState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, GeneratingState(data))) break
                }
                // The state becomes Generating before the report runner is handed to
                // CoroutineLauncher with viewModelScope, so observers can see it while the runner
                // works.
                CoroutineLauncher.launch(owner.viewModelScope, null, null, { AnnualReportRunner(owner, data).run() }, 3)
                return unit
            }
            9 -> {
                val intValue = (p1 as Number).toInt()
                (receiver as DeepLinkIntents).setWidth(intValue)
                return unit
            }
            10 -> {
                val intValue = (p1 as Number).toInt()
                // Same compare-and-set pattern, applied to the selected product index that case 12
                // later reads.
                val state = (receiver as PurchaseViewModel).selectedIndex
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, intValue)) break
                }
                return unit
            }
            11 -> {
                val payType = p1 as PayType
                val owner = receiver as PurchaseViewModel
                owner.setChannel(payType)
                return unit
            }
            12 -> {
                val activity = p1 as Activity
                val owner = receiver as PurchaseViewModel
                // AccountCenter and AccountHolder are both aliases of UserSession, so the refresh
                // and the user read below go to the same class.
                AccountCenter.Instance.refresh()
                // The stored login flag decides whether the direct path is tried at all. When the
                // flag is false, or the user or credential check fails, control falls through to
                // the guest path below.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) {
                    var user: User? = AccountHolder.user
                    if (user == null) {
                        // Falls back to the user JSON kept in preferences. A parse failure yields
                        // null instead of throwing, which sends the flow to the guest path.
                        user = runCatching { GsonHolder.gson().fromJson(AppPrefs.getPref("", "key_user_data") as String, User::class.java) }.getOrNull()
                    }
                    // Logged-in users buy the selected product directly
                    if (user != null && HttpFacade.getCredentials().second.length > 0) {
                        // Products are read only from a SuccessState; in any other state the list
                        // is empty.
                        val value = owner.itemsState.value
                        val state = if (value is SuccessState) value else null
                        val list: List<Any?> = state?.data ?: emptyList()
                        // An index outside the list returns at once, taking neither the purchase
                        // path nor the guest path. For example, selectedIndex 3 with two products
                        // does nothing.
                        val item = list.getOrNull(((owner.selectedIndex.value as Number)).toInt()) as PurchaseProduct?
                            ?: return unit
                        // Tracking needs a host activity, but the purchase launch below happens
                        // whether or not one is found.
                        val host = DimenUtils.findActivityHost(activity)
                        if (host != null) {
                            AnalyticsEvents.trackPurchaseClick(host, item, owner.ref)
                        }
                        CoroutineLauncher.launch(owner.viewModelScope, null, null, { launchActivity(activity, owner, item) }, 3)
                        return unit
                    }
                }
                // Guest path: records the click only when a host is found, then always starts
                // ActivityLauncher with a null second argument.
                val host = DimenUtils.findActivityHost(activity)
                if (host != null) {
                    DimenUtils.track("guest_purchase_click", host, ActionHandler(1))
                }
                ActivityLauncher.start(activity, null)
                return unit
            }
            13 -> {
                val booleanValue = p1 as Boolean
                val owner = receiver as BluetoothHeadsetViewModel
                // The stored flag is the negation of the argument: passing true records false in
                // both the state and the preference.
                val z = !booleanValue
                owner.bgPermissionTipsNeverClicked.value = z
                AppPrefs.putPref("key_bluetooth_headset_bg_permission_tips_never_click", z)
                return unit
            }
            14 -> {
                val s = p1 as String
                val owner = receiver as BluetoothHeadsetViewModel
                val uiState = owner.settingsUiState
                // Choosing an image clears the video path and forces the gif window type, while
                // the audio path is kept.
                val updated = (uiState.value as BluetoothSettingUiState).copy(videoPath = "",
                    windowType = "window_type_gif", imagePath = s)
                owner.mutableSettingUiState.value = updated
                val bluetooth = (uiState.value as BluetoothSettingUiState).selectedBluetoothDevice
                // Persistence needs a selected device and an existing row for its address;
                // otherwise only the in-memory state changes.
                if (bluetooth != null) {
                    val db: AppDb = AppContainer2.getInstance().db
                    val dao = db.bluetoothAnimationDao()
                    val address = bluetooth.address
                    val dbData = dao.findByAddress(address)
                    if (dbData != null) {
                        val dao2 = db.bluetoothAnimationDao()
                        val s1 = (uiState.value as BluetoothSettingUiState).videoPath
                        val s2 = (uiState.value as BluetoothSettingUiState).audioPath
                        val s3 = (uiState.value as BluetoothSettingUiState).imagePath
                        // The row keeps its other columns and takes its four media fields from
                        // settingsUiState, read again here after the state was replaced above.
                        val arr = arrayOf(dbData.copy(videoPath = s1,
                            windowType = (uiState.value as BluetoothSettingUiState).windowType, imagePath = s3, audioPath = s2))
                        dao2.update(*arr)
                    }
                }
                return unit
            }
            15 -> {
                val s = p1 as String
                (receiver as BluetoothHeadsetViewModel).updateVideoPath(s)
                return unit
            }
            16 -> {
                val s = p1 as String
                val owner = receiver as BluetoothHeadsetViewModel
                val uiState = owner.settingsUiState
                // Choosing audio keeps both the video and image paths and only forces the gif
                // window type; the database sync below repeats the one in case 14.
                val updated = (uiState.value as BluetoothSettingUiState).copy(
                    windowType = "window_type_gif", audioPath = s)
                owner.mutableSettingUiState.value = updated
                val bluetooth = (uiState.value as BluetoothSettingUiState).selectedBluetoothDevice
                if (bluetooth != null) {
                    val db: AppDb = AppContainer2.getInstance().db
                    val dao = db.bluetoothAnimationDao()
                    val address = bluetooth.address
                    val dbData = dao.findByAddress(address)
                    if (dbData != null) {
                        val dao2 = db.bluetoothAnimationDao()
                        val s1 = (uiState.value as BluetoothSettingUiState).videoPath
                        val s2 = (uiState.value as BluetoothSettingUiState).audioPath
                        val s3 = (uiState.value as BluetoothSettingUiState).imagePath
                        val arr = arrayOf(dbData.copy(videoPath = s1,
                            windowType = (uiState.value as BluetoothSettingUiState).windowType, imagePath = s3, audioPath = s2))
                        dao2.update(*arr)
                    }
                }
                return unit
            }
            17 -> {
                // The callback is invoked only from inside the lambda given to
                // requestLocationPermission, so whether and when it runs is up to
                // LocationPermission.
                val callback = p1 as Function0<Any?>
                val owner = receiver as BluetoothFragment
                (owner.locationPermission.value as LocationPermission)
                    .requestLocationPermission { callback.invoke() }
                return unit
            }
            18 -> {
                val callback = p1 as Function0<Any?>
                val owner = receiver as BluetoothFragment
                val context: Context = owner.requireContext()
                // If overlay permission is already granted, the callback runs immediately;
                // otherwise it is passed to enableBluetoothLauncher instead of being run here.
                if (!Settings.canDrawOverlays(context)) {
                    owner.enableBluetoothLauncher.launch(callback)
                } else {
                    callback.invoke()
                }
                return unit
            }
            19 -> {
                val c = p1 as Continuation<Any?>
                // Starts the suspend member with the caller's continuation, without dispatching.
                // The result is either the function's value or COROUTINE_SUSPENDED, passed through
                // unchanged.
                return (receiver as BluetoothFragment)::loadPairedDevices.startCoroutineUninterceptedOrReturn(c)
            }
            20 -> {
                val callback = p1 as Function0<Any?>
                val owner = receiver as BottomActionBar
                val context: Context = owner.requireContext()
                // Same overlay check as case 18, but using this fragment's permissionLauncher.
                if (!Settings.canDrawOverlays(context)) {
                    owner.permissionLauncher.launch(callback)
                } else {
                    callback.invoke()
                }
                return unit
            }
            21 -> {
                val b = p1 as Boolean
                (receiver as ZenteNixViewModel).musicOpen.value = b
                // Updates the state, then persists the flag, then refreshes. Case 22 does the same
                // for the lyric flag.
                AppPrefs.putPref("key_dynamic_island_music_is_open", b)
                refreshZenteNix()
                return unit
            }
            22 -> {
                val b = p1 as Boolean
                (receiver as ZenteNixViewModel).lyricOpen.value = b
                AppPrefs.putPref("key_dynamic_island_music_lyric_is_open", b)
                refreshZenteNix()
                return unit
            }
            23 -> {
                val intValue = (p1 as Number).toInt()
                // Cases 23 to 25 apply the compare-and-set update to columns, updateIndex and rows
                // respectively.
                val state = (receiver as FolderWidgetViewModel).columns
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, intValue)) break
                }
                return unit
            }
            24 -> {
                val intValue = (p1 as Number).toInt()
                val state = (receiver as FolderWidgetViewModel).updateIndex
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, intValue)) break
                }
                return unit
            }
            25 -> {
                val intValue = (p1 as Number).toInt()
                val state = (receiver as FolderWidgetViewModel).rows
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, intValue)) break
                }
                return unit
            }
            26 -> {
                val s = p1 as String
                (receiver as AppSelectorState).updateQuery(s)
                return unit
            }
            27 -> {
                val c = p1 as Continuation<Any?>
                return (receiver as SubsidyViewModel)::saveWidget.startCoroutineUninterceptedOrReturn(c)
            }
            28 -> {
                val c = p1 as Continuation<Any?>
                // Writes the chosen theme into the edited widget's row.
                val o2 = (receiver as SubsidyViewModel)::updateWidget.startCoroutineUninterceptedOrReturn(c)
                // Any non-suspended result of updateWidget is replaced by Unit, while the
                // suspended marker is passed on so the caller suspends.
                return if (o2 === COROUTINE_SUSPENDED) o2 else unit
            }
            else -> {
                // Any caseIndex outside 0 to 28, including negative ones, behaves like case 26.
                val s = p1 as String
                (receiver as AppSelectorState).updateQuery(s)
                return unit
            }
        }
    }
}
