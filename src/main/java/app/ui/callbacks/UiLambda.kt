/*
 * Routes one callback argument to one of many UI actions. The constructor fixes an integer kind
 * and a target, and invoke casts both the target and the argument to the types that kind expects
 * before acting on them. Each kind from 0 to 28 has its own branch, and every other value falls to
 * the else branch, which sets a WidgetSettingViewModel flag. The branches set up bindings for
 * fragments that host Compose content, write view-model state, persist Bluetooth settings by
 * device address, read intents and bundles for detail pages, and handle login results. If the
 * kind, target and argument types do not match, the call fails at the cast.
 */
package app.ui.callbacks

import resources.ResourceHelper
import json.JsonUtils
import toast.ToastUtils
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.OooO0O0_2
import io.belvinor.android.box.data.VelroZaShareSuccessResponse
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.SearchResult
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity
import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity
import io.belvinor.android.box.ui.dialog.VipExitBlockingDialogView
import io.belvinor.android.box.ui.sentence.SentenceDetailActivity
import java.util.Locale
import app.viewbinding.ComposeBinding
import app.viewbinding.DualComposeBinding
import app.viewbinding.LoginFormBinding
import app.viewbinding.ListItemSearchBinding
import app.viewbinding.DetailHeaderBinding
import databinding.ListItemNormalTextSelectBinding
import bundles.BundleHelper
import support.LoginCallback
import app.db.migration.WidgetRepository
import app.home.ContentLambda as BundleAction
import app.home.ComposeLambda as ComposeContent
import app.settings.ClickHandler
import auth.HttpFacade
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.audio.templeblock.TempleBlockClickListener
import app.audio.templeblock.TempleBlockFragment
import app.bluetooth.ui.ActionInvoker
import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.BluetoothSettingUiState
import app.bluetooth.popup.BluetoothPopupViewModel
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.bluetooth.popup.themeLoad
import app.bluetooth.popup.BluetoothWidgetViewModel
import app.bluetooth.popup.UploadViewModel
import app.norsavio.BluetoothUploadUiState
import app.permission2.PermissionRequester
import app.bluetooth.ui2.LocationPermission
import app.charging.ActionLambda
import countdown.ui.CountDownDayDetailPage
import app.widget.countdown.CountDownViewModel
import app.zentenix.ComposeFragment
import app.zentenix.SettingsFragment
import app.zentenix.NotificationListContent as PageContent
import app.zentenix.OnResumeCollector
import app.teldemex.TeldeMexDetailLambda
import app.teldemex.TeldeMexFragment
import app.teldemex.TeldeMexViewModel
import app.teldemex.TeldeMexConfigFetcher
import app.ui.material.MaterialSearchTypeFragment
import app.ui.material.RecommendMaterialFragment
import app.login.LoginResultHandler
import share.ShareClickHandler
import app.painting.PaintingSettingHandler
import app.cache2.ResultHandler
import app.sentence.viewmodel.SentenceViewModel
import app.widget.util.fetchSentence
import kotlinx.coroutines.rx2.await
import app.pager.SentenceViewModel as SentenceViewModelPager
import app.setting.compose.WidgetSettingViewModel
import app.widget.item.SelectorInfo
import app.explore3.ImageHelper
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import utils.CommonUtils
import statusbar.StatusBarHelper
import app.permission2.Permissions
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlin.Pair as ValuePair
import app.explore3.setClickListenerSafe
import app.widget.data.BluetoothAnimationDbData
import app.widget.data.CountDownEventDbData

// The temple block page's views in DetailHeaderBinding's slots.
private val DetailHeaderBinding.toolbar get() = toolBar
/**
 * Each alias only renames a view already on the binding, so kind 1 can use the page's own names
 * while the layout keeps its generic ones.
 */
private val DetailHeaderBinding.tvUpdateText get() = tvTitle
private val DetailHeaderBinding.tvAutoKnock get() = tvInfo
private val DetailHeaderBinding.textTwo get() = tvDesc
private val DetailHeaderBinding.textThree get() = tvDate
private val DetailHeaderBinding.textFour get() = tvCopyright

// Shared callback that picks its handler by [kind] and applies the argument to [target].
class UiLambda(target: Any?, kind: Int) : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke and never changes, so one instance always performs the same
     * action.
     */
    @JvmField val kind: Int = kind
    /**
     * Receiver for the chosen action. Its required type differs per kind and is checked only by
     * the cast in that branch, so a null or mismatched target fails there.
     */
    @JvmField val target: Any? = target

    /**
     * The expected type of p1 also depends on kind, and some kinds, such as 2, 12 and 25, do not
     * read it at all.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            24 -> (target as ActionLambda).invoke(p1 as String)
            10 -> (target as CountDownViewModel).addEvent(p1 as CountDownEventDbData)
            3 -> {
                val cb = target as LoginCallback
                val data = p1 as NormelioLoginResponse
                // Only a successful response is cached, both in AppState and as JSON in the
                // carDataNormelio setting, before the callback runs, so the callback can read
                // either copy. A failed response only shows a toast, and the callback is not
                // invoked.
                if (data.isSuccess()) {
                    AppState.normelioLogin = data
                    AppSettings.carDataNormelio.set(JsonUtils.toJson(data))
                    cb.invoke()
                } else {
                    ToastUtils.show("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                }
            }
            // The argument is ignored, and the handler always receives the same fixed message.
            25 -> (target as ResultHandler).invoke("\u89c6\u9891\u8f6c\u6362\u5931\u8d25")
            // The argument is cast as nullable and then forced with !!, so a null response throws
            // NullPointerException instead of reaching the function. Kind 26 behaves the same way.
            23 -> (target as (VelroZaShareSuccessResponse) -> Any?).invoke((p1 as VelroZaShareSuccessResponse?)!!)
            26 -> (target as (VelroZaShareSuccessResponse) -> Any?).invoke((p1 as VelroZaShareSuccessResponse?)!!)
            13 -> {
                val fragment = target as ComposeFragment
                val binding = p1 as ComposeBinding
                // With this strategy the composition is disposed when the view tree's lifecycle
                // owner is destroyed, not when the view detaches. Every Compose-hosting kind here
                // sets the strategy before calling setContent.
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.secondaryComposeView.setContent(
                    composableLambdaInstance(-336689298, true, PageContent(fragment, 1)) as @Composable () -> Unit
                )
            }
            14 -> {
                val fragment = target as SettingsFragment
                val binding = p1 as ComposeBinding
                // The load job is tied to the fragment's lifecycleScope, so it is cancelled when
                // the fragment is destroyed.
                // The page's load job is the resumed-state permission refresh (OnResumeCollector).
                CoroutineLauncher.launch(fragment.lifecycleScope, null, null, { OnResumeCollector(fragment).collect() }, 3)
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.secondaryComposeView.setContent(
                    composableLambdaInstance(1302254822, true, ComposeContent(fragment, 11)) as @Composable () -> Unit
                )
            }
            9 -> {
                val viewModel = target as BluetoothWidgetViewModel
                // Only the in-memory style changes here. Unlike kinds 4 and 5, nothing is written
                // to the database.
                viewModel.widgetStyle.value = p1 as Int
            }
            4 -> {
                val viewModel = target as BluetoothPopupViewModel
                val v = p1 as Int
                // The state is updated first, so the UI shows the new value even when no device is
                // selected or no row is stored.
                viewModel.volumeState.value = v
                val bluetooth = viewModel.bluetooth
                if (bluetooth != null) {
                    WidgetRepository.instanceLazy
                    val db = WidgetRepository.getInstance().db
                    // The row is looked up by Bluetooth address. With no stored row the value
                    // lives only in volumeState. Otherwise a copy with the new dismissDelay
                    // replaces the row: picking 5 writes dismissDelay = 5 and keeps every other
                    // column.
                    val record = db.bluetoothAnimationDao().findByAddress(bluetooth.address)
                    if (record != null) {
                        db.bluetoothAnimationDao().update(record.copy(dismissDelay = v))
                    }
                }
                // The picker is closed in every case, including when no device is selected.
                viewModel.showPicker.value = false
            }
            5 -> {
                val viewModel = target as BluetoothHeadsetViewModel
                val name = p1 as String
                val mutableState = viewModel.mutableSettingUiState
                val state = viewModel.settingsUiState
                // The copy keeps every other field of the current UI state and replaces only
                // customDeviceName.
                val newState = (state.value as BluetoothSettingUiState).copy(customDeviceName = name)
                mutableState.value = newState
                // The copy above does not change selectedBluetoothDevice, so this is the device
                // whose name was just edited.
                val bluetooth = (state.value as BluetoothSettingUiState).selectedBluetoothDevice
                if (bluetooth != null) {
                    WidgetRepository.instanceLazy
                    val db = WidgetRepository.getInstance().db
                    // Uses the same persistence pattern as kind 4: only an existing row for that
                    // address is updated, here with the new custom name.
                    val record = db.bluetoothAnimationDao().findByAddress(bluetooth.address)
                    if (record != null) {
                        db.bluetoothAnimationDao().update(record.copy(customDeviceName = name))
                    }
                }
                // The reload runs after the database write, so the reloaded settings can include
                // the stored name.
                viewModel.reloadDeviceSettings()
            }
            21 -> (target as PaintingSettingHandler).setSelectedIndex(p1 as Int)
            19 -> {
                val handler = target as LoginResultHandler
                val response = p1 as LoginResponse
                // A failed login is dropped here, and no handler method runs.
                if (response.success) {
                    handler.onLoginSuccess(response)
                }
            }
            20 -> {
                val clickHandler = target as ShareClickHandler
                clickHandler.owner.javaClass
            }
            27 -> {
                val viewModel = target as SentenceViewModel
                val list = p1 as List<*>
                // Both flags come from the same list. An empty list gives isEmpty true and
                // hasMultiple false, one item gives false and false, and three items give false
                // and true.
                viewModel.items.value = list
                viewModel.isEmpty.value = list.isEmpty()
                viewModel.hasMultiple.value = list.size > 1
            }
            28 -> {
                val viewModelLazy = (target as SentenceDetailActivity).viewModelLazy
                val intent = p1 as Intent
                val dayOfMonth = intent.getStringExtra("sentence_day_of_month")
                val date = intent.getStringExtra("sentence_request_param")
                // Both extras are required for the fetch. If either is missing, no request is
                // made, and only the parcelled sentence below can set the value.
                if (date != null && dayOfMonth != null) {
                    val viewModel = viewModelLazy.value as SentenceViewModelPager
                    // Loads the picked day ("yyyy-MM" + "-dd"); a failure leaves the sentence as it is.
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, {
                        runCatching { viewModel.sentence.value = fetchSentence("$date-$dayOfMonth").await().entry }
                    }, 3)
                }
                // A parcelled sentence is applied at once. If a fetch was also started and
                // succeeds, its result can replace this value when it arrives.
                val sentence = intent.getParcelableExtra<Sentence>("sentence_instance")
                if (sentence != null) {
                    val viewModel = viewModelLazy.value as SentenceViewModelPager
                    viewModel.sentence.value = sentence
                }
            }
            8 -> {
                val uploadActivity = target as BluetoothUploadActivity
                val intent = p1 as Intent
                // An empty address is treated like a missing one. In either case no progress
                // dialog opens and the view model is not touched.
                var address = intent.getStringExtra("bl_hs_address")
                if (address != null) {
                    if (address.length <= 0) {
                        address = null
                    }
                    if (address != null) {
                        // The progress dialog opens before any lookup, and onSuccess dismisses it.
                        // Each path below either calls onSuccess directly or passes it to
                        // themeLoad through onLoaded.
                        val progress = DialogFactory.createProgressDialog(uploadActivity, 7, null)
                        val viewModel = uploadActivity.viewModelLazy.value as UploadViewModel
                        val onSuccess = DialogDismissAction(progress, 3)
                        WidgetRepository.instanceLazy
                        val record = WidgetRepository.getInstance().db.bluetoothAnimationDao().findByAddress(address)
                        if (record != null) {
                            val imagePath = record.imagePath
                            val previewPath = record.audioPath
                            val theme = record.theme
                            val mediaPath = record.videoPath
                            // Theme and audio are applied independently whenever they are
                            // non-empty. The media branches below are exclusive, and a video path
                            // takes precedence over an image path.
                            if (theme.length > 0) {
                                viewModel.update { it.copy(theme = theme) }
                            }
                            if (previewPath.length > 0) {
                                viewModel.update { it.copy(audioPath = previewPath) }
                            }
                            if (mediaPath.length > 0) {
                                // The lower-cased copy is used only for the local-path check. The
                                // path stored on the view model keeps its original case.
                                val lowerPath = mediaPath.lowercase(Locale.ROOT)
                                if (CommonUtils.isLocalPath(lowerPath)) {
                                    viewModel.setVideoPath(mediaPath)
                                    onSuccess.invoke()
                                } else {
                                    // Remote media is fetched on the IO dispatcher, and onSuccess
                                    // runs through onLoaded once the job reports back instead of
                                    // right away.
                                    // Reading: the IO job reports back, and the dialog is dismissed on the main thread.
                                    val onLoaded: () -> Unit = { HttpFacade.runOnMain { onSuccess.invoke() } }
                                    CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null, { themeLoad(mediaPath, viewModel, onLoaded) }, 2)
                                }
                            } else if (imagePath.length > 0) {
                                // Reached only when the row has no video path but has an image
                                // path.
                                viewModel.setDynamicPath(imagePath)
                                onSuccess.invoke()
                            } else {
                                // No media is stored, so the dialog is dismissed with only theme
                                // and audio applied.
                                onSuccess.invoke()
                            }
                        } else {
                            // No row exists for this address, so the dialog is dismissed and the
                            // view model keeps its current state.
                            onSuccess.invoke()
                        }
                    }
                }
            }
            6 -> {
                val activity = target as BluetoothAdvancedSettingActivity
                // Any zero-argument function is accepted here, and its return value is ignored.
                val cb = p1 as Function0<*>
                // The activity's lazy (BluetoothAdvancedSettingAction 0) is its LocationPermission;
                // the callback runs once location is granted (ActionInvoker 19 only invokes it).
                (activity.settingState.value as LocationPermission).requestLocationPermission { cb.invoke() }
            }
            7 -> {
                val action = target as ActionInvoker
                // If any permission is denied, the action is skipped with no feedback from this
                // branch.
                if ((p1 as Permissions).allGranted) {
                    action.invoke()
                }
            }
            18 -> {
                val fragment = target as RecommendMaterialFragment
                val binding = p1 as DualComposeBinding
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.secondaryComposeView.setContent(
                    composableLambdaInstance(-690513290, true, ComposeContent(fragment, 13)) as @Composable () -> Unit
                )
            }
            // The car login form's btn_agree is the binding's titleText slot.
            2 -> (target as LoginFormBinding).titleText.isEnabled = true
            1 -> {
                val holder = target as TempleBlockFragment
                val binding = p1 as DetailHeaderBinding
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this branch must run while it is attached.
                val activity = holder.requireActivity()
                StatusBarHelper.setLightStatusBar(activity, false)
                val toolbar = binding.toolbar
                toolbar.navigationIcon = DeviceUtils.tintDrawable(ResourceHelper.getDrawable(holder.requireHostContext(), 2131231684), -1)
                toolbar.setNavigationOnClickListener(OooO0O0_2(holder, 26))
                val tvUpdateText = binding.tvUpdateText
                tvUpdateText.background = ImageHelper.createRoundedDrawable(2131100884, 0, 10.0f, 0.0f, 28)
                val tvAutoKnock = binding.tvAutoKnock
                tvAutoKnock.background = ImageHelper.createRoundedDrawable(2131100884, 0, 10.0f, 0.0f, 28)
                // All three text views are filled from the same preference read, so they always
                // start with identical text.
                binding.textTwo.text = AppPrefs.get("功德 + 1", "key_audio_temple_block_text") as CharSequence
                binding.textThree.text = AppPrefs.get("功德 + 1", "key_audio_temple_block_text") as CharSequence
                binding.textFour.text = AppPrefs.get("功德 + 1", "key_audio_temple_block_text") as CharSequence
                // The LinkedHashMap keeps the order textTwo, textThree, textFour, and every entry
                // starts at false before any click.
                holder.animatedViews = linkedMapOf(
                    ValuePair(binding.textTwo, false),
                    ValuePair(binding.textThree, false),
                    ValuePair(binding.textFour, false)
                )
                // Listeners are attached after animatedViews is filled, so a click can rely on the
                // map already holding all three views.
                binding.ivBanner.setOnClickListener(ClickHandler(5, holder, binding))
                // One listener class serves both buttons, told apart by its last argument: 0 for
                // tvAutoKnock and 1 for tvUpdateText.
                tvAutoKnock.setClickListenerSafe(TempleBlockClickListener(holder, binding, 0))
                tvUpdateText.setClickListenerSafe(TempleBlockClickListener(holder, binding, 1))
            }
            16 -> {
                val fragment = target as TeldeMexFragment
                val binding = p1 as ComposeBinding
                val viewModel = fragment.viewModelLazy.value as TeldeMexViewModel
                // The config fetch runs on the IO dispatcher in the view model's scope, so it
                // outlives this view and is cancelled only when the view model is cleared.
                CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null, TeldeMexConfigFetcher(viewModel, null), 2)
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Unlike the other Compose kinds, this one uses a single shared content lambda
                // instead of one built around the fragment.
                binding.secondaryComposeView.setContent(TeldeMexDetailLambda.content)
            }
            15 -> {
                val searchResult = target as SearchResult
                val binding = p1 as ListItemSearchBinding
                // Empty parts are dropped before joining with a full-width comma. Name "A" with
                // location "B" gives "A，B", and an empty location gives just "A".
                binding.textView.text = (arrayListOf(searchResult.name, searchResult.location).filter { candidate -> candidate.isNotEmpty() }).joinToString(separator = "，")
            }
            17 -> {
                val fragment = target as MaterialSearchTypeFragment
                val binding = p1 as ComposeBinding
                // A missing arguments bundle or a missing type key both give an empty string, so
                // type is never null.
                fragment.type = fragment.arguments?.getString("type", "") ?: ""
                binding.secondaryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.secondaryComposeView.setContent(
                    composableLambdaInstance(1393699255, true, ComposeContent(fragment, 12)) as @Composable () -> Unit
                )
            }
            // The dialog's close callback (PurchaseVipActivity builds the close click as this kind).
            12 -> (target as VipExitBlockingDialogView).onCloseClick.invoke()
            // The cast to a nullable CharSequence lets a null info value clear the text instead of
            // failing the cast.
            22 -> (p1 as ListItemNormalTextSelectBinding).textView.text = (target as SelectorInfo).info as CharSequence?
            0 -> {
                val holder = target as IntHolder
                holder.state.intValue = p1 as Int
            }
            11 -> {
                val widget = target as CountDownDayDetailPage
                val arguments = p1 as Bundle
                // The cast is to a nullable type, so widgetData can be null after this read.
                widget.widgetData = BundleHelper.readParcelable(arguments, "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data") as ExploreItemData<*>?
                if (widget.isAdded) {
                    // The config is loaded only once the fragment is added. Otherwise widgetConfig
                    // keeps its previous value.
                    widget.widgetConfig = widget.loadWidgetConfig()
                }
                // A value of -1 marks a missing widget_id or id extra.
                widget.widgetId = arguments.getInt("widget_id", -1)
                widget.itemId = arguments.getInt("id", -1)
                // Kind 6 of the merged bundle log supplier: "initData()->bundle=<arguments>".
                ResourceHelper.runSafely(null, BundleAction(6, arguments))
            }
            else -> {
                val handler = target as WidgetSettingViewModel
                // Any kind not matched above lands here. An unknown kind is therefore treated as
                // this update and fails at the cast if the target is anything else.
                handler.isAvailable.value = p1 as Boolean
            }
        }
        // Unit is returned for every kind, so any value produced by the invoked handler or setter
        // is discarded.
        return Unit
    }
}
