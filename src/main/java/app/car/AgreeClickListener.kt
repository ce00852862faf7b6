/*
 * Routes one Function1 callback to one of many behaviours chosen by caseIndex: cases 0 through 28,
 * plus a fallback for every other index. The two constructor captures are fixed when the listener
 * is built, and p1 is the value the caller passes to invoke. The branches cover login error
 * handling, Bluetooth device selection and permission chains, confirm and date dialogs, list and
 * item binding, folder edits, audio-photo import and text or watermark saving. Several branches
 * write shared settings through AppState, AppSettings or AppPrefs, so their effects outlive the
 * callback. Case 23 builds a case-24 listener, so case 24 runs only after case 23 has started
 * observing.
 */
package app.car

import agreement.AgreementFlow
import agreement.AgreementFragment
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import bindings.AgreementBinding
import bindings.BetaTrialBinding
import bindings.GenderSelectorBinding
import app.viewbinding.MusicPlayerBinding2 as MusicDetailBinding
import bindings.RomItemBinding
import bindings.WatermarkAuthorBinding
import btcontrol.BluetoothViewModel
import btcontrol.ScanResultCallback
import btstate.BluetoothUiState
import btstate.ScanRequest
import androidx.core.os.bundleOf
import combiners.PairCombiner
import app.explore3.ActivityLauncher
import support.LoginCallback
import dao.AudioPhotoDaoImpl
import editor.AudioPhotoEditFragment
import editor.EditorCallbacks
import editor.FunctionBridge
import editor.ImageSourcePicker
import editor.ImportResultHandlers
// Case 25's list is the picked-image strip whose slots app.charging.ActionLambda 14 binds.
import app.widget.edit.WidgetSizeItemBinder as OptionAdapter
import editor.TextEditFragment
import editor.WatermarkRepository
import editor.WatermarkTextFragment
import standby.LifecycleReceiverDisposable as ObserverDisposer
import eventactions.DeleteEventAction
import events.EventListState
import folder.FolderEditorViewModel
import folderjobs.AddAppJob
import folderjobs.SaveIconJob
import app.measurement.EventCallback
import app.ads.GenderSelectAction as GenderCallbacks
import guide.PermissionGuide
import helpers.AppHelpers
import util.DimenUtils
import analytics.actions.AnalyticsEvents
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.VelroZaImportSuccessResponse
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import io.belvinor.android.box.ui.dialog.EditEventDialogView
import io.belvinor.android.box.ui.dialog.GenderSelectorDialogView
import io.belvinor.android.box.ui.dialog.HomeWidgetKitDialogView
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView
import io.belvinor.android.box.ui.photo.domain.WatermarkEditAuthorDialogView
import app.music.ui.MusicDetailFragment as IpodMusicDetailPage
import app.explore3.AppPrefs
import ipod.TrackItemContent
import ipod.TrackListKeys
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import app.explore3.ViewUtils
import app.explore3.DialogFactory
import app.explore3.DrawableUtils
import app.explore3.bindToLifecycle
import app.explore3.DeviceUtils
import kit.VipRoms
import kotlin.jvm.internal.Ref
import lambdas.DialogDismissers
import lambdas.ViewMatchers
import mainthread.MainThreadSchedulers as MainThreadScheduler
import material.MaterialScreen
import material.MaterialTracker
import membership.ImportMappers
import model.AudioPhotoRecord
import model.AudioPhotoWidgetConfig
import app.rom.RomType
import observers.ObserverAdapter
import paging.PageIndexState
import app.permission2.Permission as PermissionResult
import permrequest.GrantedAction
import permrequest.GrantedHandlers
import permrequest.LocationPermissionCallback
import app.permission2.PermissionRequester
import app.bluetooth.ui2.LocationPermission
import permrequest.RequestCallbacks
import photoimport.ImportFinishHandler
import popup.PopupHandle
import progress.ProgressCallbacks
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import romitems.RomItem
import rompicker.RomPickerView
import rxcreate.CreatedStream
import io.reactivex.internal.functions.Functions
import app.observable.MappedObservable as DoOnNextStream
import selection.SelectionHandler
import services.AppServices
import app.rallanex.AppSettings
import app.rallanex.AppState
import upload.ConsumerBridge
import upload.FailureHandlers
import upload.UploadSource
import app.normelio.request.updateProfile
import time.TimeUtils
import json.JsonUtils
import toast.ToastUtils as Toasts
import viewtree.ViewTree
import widgetupdate.WidgetUpdater

/**
 * Shared callback: [caseIndex] selects the behaviour, the two captures hold the values it works on.
 */
class AgreeClickListener(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function1<Any?, Any?> {
    /**
     * Each case casts the two captures and p1 to fixed types, so a caseIndex paired with the wrong
     * values throws ClassCastException. Every case returns Unit except case 8.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val fawvwLoginData = firstCapture as FawvwLoginData
            val logoutApp = secondCapture as LoginCallback
            // p1 is the failure; a Throwable with a null message takes the else branch and only
            // shows the retry toast.
            val message = (p1 as Throwable).message

            // The match ignores case and finds "400" anywhere in the message, so any message
            // containing those digits counts, not only a status code.
            if (message != null && message.contains("400", false)) {
                // Keep only the access and refresh tokens of the current login
                val updatedTokenInfo = FawvwLoginTokenData(
                    accessToken = fawvwLoginData.tokenInfo.accessToken,
                    refreshToken = fawvwLoginData.tokenInfo.refreshToken
                )
                // The rebuilt login keeps only the two tokens and the user info, and puts an empty
                // string in the middle field.
                val loginData = FawvwLoginData(updatedTokenInfo, "", fawvwLoginData.userInfo)
                AppState.fawvwLogin = loginData
                AppSettings.carDataFawvwLogin.set(JsonUtils.toJson(loginData))
                // The logout callback runs only after the in-memory state and the persisted JSON
                // both hold the reduced login, so whatever it triggers sees the new values.
                logoutApp.invoke()
            } else {
                Toasts.show("登录失败，请重试")
            }
            Unit
        }

        1 -> {
            val helper = firstCapture as BetaTrialDialog
            val holder = secondCapture as BetaTrialBinding
            val item = p1 as ExploreDefaultEntryItemData
            val configPaymentInfo = item.config?.paymentInfo
            if (configPaymentInfo?.isTrialing == true) {
                // A missing expiry date falls back to the current time, so the days left depend on
                // how TimeUtils.diff treats two nearly equal dates.
                val trialExpiredAt = item.config?.paymentInfo?.trialExpiredAt ?: Date()
                // Days left until the trial expires
                val daysRemaining = TimeUtils.diff(trialExpiredAt, Date(), 86400000)
                // A negative count means the trial has expired: trial mode is switched off, the
                // membership fragment opens in FragHubActivity, and the dialog closes.
                if (daysRemaining < 0) {
                    Toasts.show("体验权限到期，内测组件仅限会员使用")
                    AppSettings.carTrialEnabled.set(false)
                    val context = helper.hostContext()
                    val intent = Intent(context, FragHubActivity::class.java)
                    ActivityLauncher.startWithExtras(
                        intent,
                        bundleOf(Pair("fragment_hub", MembershipFragment::class.java)),
                        intent,
                        context,
                        intent
                    )
                    helper.close()
                }
                // The remaining-days text and the card styling below still run after the dialog
                // closes for an expired trial, so the text can show a negative number.
                holder.tvRemaining.text = "内测时长剩余${daysRemaining}天"
                // The card is looked up in the container's view tree; if no view matches, the
                // rounded background and click handler are skipped.
                val bgCard = ViewTree.findFirst(holder.container, ViewMatchers(12)) as LinearLayout?
                if (bgCard != null) {
                    bgCard.background = DrawableUtils.createRoundedDrawable(2131099950, 0, 12.0f, 0.0f, 28)
                    ViewUtils.onClick(bgCard, BetaTrialClicks(helper, 5))
                }
            }
            Unit
        }

        2 -> {
            val homeViewModel = firstCapture as BluetoothViewModel
            val bluetoothViewModel = secondCapture as State<*>
            val bluetooth = p1 as Bluetooth
            // The editing flag comes from the captured Compose State, not from the view model, so
            // it reflects whatever that state held when this runs.
            if ((bluetoothViewModel.value as BluetoothUiState).isEditing()) {
                homeViewModel.selectDevice(bluetooth)
                val uiState = homeViewModel.uiState
                // uiState is read after selectDevice, so the filtered list is built from the state
                // as it stands after that call.
                val list = uiState.value.filterDevices(DeviceFilters(21))
                val mutableUiState = homeViewModel.mutableUiState
                val newState = BluetoothUiState.copyWith(
                    uiState.value,
                    false, list, 7
                )
                // The copied state, with the flag passed as false and the filtered device list,
                // replaces the mutable state before saveSelection runs.
                mutableUiState.value = newState
                homeViewModel.saveSelection()
            } else {
                // Outside editing mode a tap only selects the device; the state is neither
                // filtered nor saved.
                homeViewModel.selectDevice(bluetooth)
            }
            Unit
        }

        3 -> {
            val bluetoothAdvancedSettingActivity = firstCapture as BluetoothAdvancedSettingActivity
            val intent = secondCapture as ScanRequest
            val result = p1 as PermissionResult
            // A denied result does nothing, so the scan launcher starts only after the permission
            // is granted.
            if (result.granted) {
                bluetoothAdvancedSettingActivity.resultLauncher.launch(intent)
            }
            Unit
        }

        4 -> {
            val bluetoothAdvancedSettingActivity = firstCapture as BluetoothAdvancedSettingActivity
            val homeViewModel = secondCapture as ScanResultCallback
            val result = p1 as Boolean
            if (result) {
                // On a true result the callback is wrapped in a ScanRequest and handed with the
                // activity to the location permission request. The scan therefore waits for that
                // second permission.
                val request = ScanRequest(homeViewModel, 1)
                (bluetoothAdvancedSettingActivity.settingState.value as LocationPermission)
                    .requestLocationPermission(RequestCallbacks(0, bluetoothAdvancedSettingActivity, request))
            } else {
                // A false result reports failure straight to the scan callback, and no location
                // permission is asked for.
                homeViewModel.onResult(false)
            }
            Unit
        }

        5 -> {
            val activity = (firstCapture as LocationPermission).fragmentActivity
            val homeViewModel = secondCapture as LocationPermissionCallback
            val result = p1 as PermissionResult
            if (result.granted) {
                // Fine location is requested only after the first permission result is granted, so
                // the two requests run one after the other.
                val source = PermissionRequester(activity)
                    .request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                val onGranted = GrantedHandlers(homeViewModel, 0)
                // Each emission goes to the granted handler; errors go to an empty consumer, and
                // completion runs an empty action.
                val disposable = DoOnNextStream(
                    source,
                    onGranted,
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION
                ).subscribe()
                // The subscription is tied to the activity lifecycle rather than held by this
                // listener.
                bindToLifecycle(disposable, activity.lifecycle)
            }
            Unit
        }

        6 -> {
            val wrapper = firstCapture as GrantedAction
            val context = secondCapture as Context
            val result = p1 as PermissionResult
            if (result.granted) {
                wrapper.invoke()
            } else if (result.neverAsk) {
                PermissionGuide(context).show(context.getString(2131886529))
            }
            Unit
        }

        7 -> {
            val itemHolder = firstCapture as RomItem
            val groupAdapter = secondCapture as RomPickerView
            val view = p1 as RomItemBinding
            view.layoutCard.background = DrawableUtils.createRoundedDrawable(2131100793, 2131099831, 12.0f, 3.0f, 16)
            // The ROM name is chosen by the enum ordinal: ordinal 2 and every ordinal other than 3
            // load string resources, and ordinal 3 uses a literal name.
            view.tvRomName.text = when ((itemHolder.romType as RomType).ordinal) {
                2 -> groupAdapter.context.getString(2131888063)
                3 -> "MIUI13"
                else -> groupAdapter.context.getString(2131887987)
            }
            // The crown shows only when the ROM type is in VipRoms.TYPES; otherwise the view is
            // GONE, so it takes no layout space.
            view.ivVipCrown.visibility = if (VipRoms.TYPES.contains(itemHolder.romType)) View.VISIBLE else View.GONE
            Unit
        }

        8 -> {
            val owner = firstCapture as LifecycleOwner
            val onEvent = secondCapture as EventCallback
            // p1 is not used; the observer is built only from the event callback.
            val observer = androidx.navigation.OooO00o_2(onEvent, 3)
            owner.lifecycle.addObserver(observer)
            // This value is what case 8 returns. It holds the owner and the observer, and nothing
            // else in this branch keeps a reference to the observer.
            ObserverDisposer(1, owner, observer)
        }

        9 -> {
            val context = firstCapture as Context
            val eventState = secondCapture as EventListState
            // p1 is the id of the event that the confirm dialog's delete action will remove.
            val eventId = p1 as Int
            // The delete action runs only from the confirm dialog, and the event id is captured
            // for it.
            // Mask bit 0 leaves the title at the confirm dialog's default.
            DialogFactory.showConfirmDialog(
                context,
                "提示",
                "确定要删除事件吗？",
                null,
                null,
                DeleteEventAction(eventState, eventId, 4),
                null,
                8173
            )
            Unit
        }

        10 -> {
            val context = firstCapture as Context
            val dialogView = secondCapture as EditEventDialogView

            // The calendar is read once, so the starting date and the min or max limit below are
            // the same moment.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(
                context,
                dialogView,
                year,
                month,
                day
            ).apply {
                // futureOnly decides which bound is set: only now or later when it is true, only
                // now or earlier when it is false.
                if(dialogView.futureOnly)
                {
                    // 设置最小日期为今天
                    datePicker.minDate = calendar.timeInMillis
                } else
                {
                    //去掉在指定时间后的日期
                    datePicker.maxDate = calendar.timeInMillis
                }
                // The buttons are recoloured after show() because an AlertDialog creates its
                // buttons only when it is shown; getButton returns null before that.
                show()
                // 设置按钮颜色
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(context, 2131099727)
                )
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(context, 2131099727)
                )
            }
            Unit
        }

        11 -> {
            val dialogView = firstCapture as GenderSelectorDialogView
            val binding = secondCapture as GenderSelectorBinding

            val lifecycle = dialogView.lifecycle
            // With no lifecycle nothing is sent, because the request's subscription would have
            // nothing to bind to.
            if (lifecycle != null) {
                // Any state other than the male button being checked, including neither button
                // checked, sends "FEMALE".
                val gender = if ((binding.rbMale as RadioButton).isChecked) "MALE" else "FEMALE"
                val request = updateProfile(gender = gender)
                val onSuccess = GenderCallbacks(dialogView, 0)
                // The success handler is wrapped in a callback adapter, and the subscription is
                // disposed with the dialog's lifecycle.
                val disposable = request.subscribe(app.cache2.CallbackAdapter(onSuccess, 16))
                bindToLifecycle(disposable, lifecycle)
            }
            Unit
        }

        12 -> {
            val context = firstCapture as Context
            val view = secondCapture as HomeWidgetKitDialogView
            // The close click is tracked only when a trackable host is found for the context; the
            // close listener below runs either way.
            val host = DimenUtils.findTrackable(context)
            host?.let {
                AnalyticsEvents.trackPopupWindowClick(988, "热门组件套装一键获取", "关闭", null, null, "hot_widget_kit", null, null, null, null, it)
            }
            view.closeClickListener.invoke()
            Unit
        }

        13 -> {
            val viewModel = firstCapture as PageIndexState
            val lastVisibleItemIndex = secondCapture as State<*>
            val firstVisibleItemIndex = p1 as Int

            val totalItemsCount = (lastVisibleItemIndex.value as Number).toInt()
            // p1 is clamped to the captured state's value: with p1 = 12 and a value of 10 the
            // index is set to 10, and with p1 = 4 it stays 4.
            val lastVisibleItem = if (firstVisibleItemIndex > totalItemsCount) totalItemsCount else firstVisibleItemIndex
            viewModel.setIndex(lastVisibleItem)
            Unit
        }

        14 -> {
            (firstCapture as SelectionHandler).onToggle(p1, (secondCapture as Ref.ObjectRef<*>).element)
            Unit
        }

        15 -> {
            val scope = firstCapture as CoroutineScope
            val viewModel = secondCapture as FolderEditorViewModel
            val imageUri = p1 as Uri

            // The icon save runs as a SaveIconJob launched in the captured scope, so it stops when
            // that scope is cancelled.
            CoroutineLauncher.launch(scope, null, null, SaveIconJob(viewModel, imageUri, null), 3)
            Unit
        }

        16 -> {
            val launcher = firstCapture as Function1<Any?, Any?>
            val thisRun = secondCapture as FolderEditorViewModel
            val app = p1 as ApplicationData

            // The add-app work is not run here; it is wrapped in an AddAppJob and passed to the
            // captured launcher.
            launcher.invoke(AddAppJob(thisRun, app, null))
            Unit
        }

        17 -> {
            val onDismissRequest = firstCapture as Function0<Any?>
            val keyboardController = secondCapture as SoftwareKeyboardController?

            onDismissRequest.invoke()
            // The dismiss request runs first, then the keyboard hides; a null controller skips
            // only the hide.
            keyboardController?.hide()
            Unit
        }

        18 -> {
            val screen = firstCapture as MaterialScreen
            val item = secondCapture as MaterialItem
            val isSelected = p1 as Boolean

            if (isSelected) {
                val category = MaterialTracker.categoryOf(item.itemType)
                // An item without an id is reported with an empty business type. Deselection
                // reports nothing.
                val bizType = item.item.id ?: ""
                MaterialTracker.report(screen, category, bizType, "")
            }
            Unit
        }

        19 -> {
            val fragment = firstCapture as AgreementFragment
            val binding = secondCapture as AgreementBinding
            // onAgreed is read from the fragment before the checkbox test and handed unchanged to
            // the agreement flow.
            val onAgreed = fragment.onAgreed
            if (!binding.cbAgree.isChecked) {
                Toasts.show(fragment.requireContext().getString(2131888126))
            } else {
                val activity = DeviceUtils.compatActivity(fragment.requireContext())
                // The flow starts only when the checkbox is ticked; otherwise a toast from
                // resources asks again and nothing else happens.
                AgreementFlow(activity, onAgreed).start()
            }
            Unit
        }

        20 -> {
            val detailPage = firstCapture as IpodMusicDetailPage
            val binding = secondCapture as MusicDetailBinding
            // The flag is set before bindTrial so the rebind sees trial mode. Saving the
            // preference keeps trial mode for later visits to the page.
            detailPage.isLocalTrialing = true
            detailPage.bindTrial(binding)
            AppPrefs.putPref("key_ipod_music_detail_page_is_local_trialing", true)
            Unit
        }

        21 -> {
            val itemList = firstCapture as ArrayList<*>
            val context = secondCapture as Context
            val scope = p1 as LazyListScope
            // Each track gets a key and a content type built from the same list, and the
            // composable content is built per index from the list and context.
            scope.items(
                itemList.size,
                TrackListKeys(itemList),
                TrackListKeys(1, itemList)
            ) { index -> TrackItemContent(itemList, context, index) }
            Unit
        }

        22 -> {
            val picker = firstCapture as ImageSourcePicker
            val selectedFolderPath = secondCapture as Ref.ObjectRef<*>

            val selectedIndex = p1 as Int
            // Index 0 picks from the gallery and any other index opens the camera; each uses the
            // editor callbacks with a different case number.
            if (selectedIndex == 0) {
                AppServices.chooseFromGallery(picker.hostContext(), EditorCallbacks(picker, 3))
            } else {
                AppServices.captureWithCamera(picker.hostContext(), EditorCallbacks(picker, 4))
            }
            // The popup is read from the ref at call time and dismissed after either choice; a
            // null element is skipped.
            val popup = selectedFolderPath.element as PopupHandle?
            popup?.dismiss()
            Unit
        }

        23 -> {
            val widgetConfig = firstCapture as AudioPhotoWidgetConfig
            val fragment = secondCapture as AudioPhotoEditFragment
            val categories = p1 as String

            val dao = AppServices.database().db.velroZaDao()
            val widgetId = widgetConfig.widgetId
            val liveData = (dao as AudioPhotoDaoImpl).observeByWidget(widgetId)
            // The adapter wraps a case-24 listener that receives the fragment and p1's categories
            // string, so each emitted record is validated and imported there.
            val adapter = ObserverAdapter(AgreeClickListener(24, fragment, categories), 5)
            liveData.observe(
                fragment,
                object : androidx.lifecycle.Observer<Any?> {
                    override fun onChanged(value: Any?) {
                        // The observer removes itself on the first emission, so only the first
                        // value from the query reaches the import. Later database changes are
                        // ignored.
                        liveData.removeObserver(this)
                        @Suppress("UNCHECKED_CAST")
                        (adapter as androidx.lifecycle.Observer<Any?>).onChanged(value)
                    }
                }
            )
            Unit
        }

        24 -> {
            val fragment = firstCapture as AudioPhotoEditFragment
            val categories = secondCapture as String
            val record = p1 as AudioPhotoRecord

            val context = fragment.hostContext()
            // Only the first image path is used; an empty list gives an empty path, which the
            // first check below rejects.
            val imagePath = record.imagePaths.firstOrNull() as String? ?: ""
            val audioPath = record.audioPath
            val title = record.title
            val subtitle = record.subtitle
            val onSuccess = ImportResultHandlers(fragment, 0)
            val onFail = ImportResultHandlers(fragment, 1)

            // The checks run in order image, audio, title, subtitle. The first empty value shows
            // its own toast and stops the upload.
            if (imagePath.isEmpty()) {
                Toasts.show(context.getString(2131886437))
            } else if (audioPath.isEmpty()) {
                Toasts.show(context.getString(2131886436))
            } else if (title.isEmpty()) {
                Toasts.show(context.getString(2131886439))
            } else if (subtitle.isEmpty()) {
                Toasts.show(context.getString(2131886438))
            } else {
                val audioFile = File(audioPath)
                val imageFile = File(imagePath)

                // The loading dialog is created before the streams and passed to both the failure
                // handler and the final dismiss.
                val loadingDialog = DialogFactory.showLoading(context, 7, null)

                // Upload audio and image, then combine both results into one import request
                val audioSource = CreatedStream(UploadSource(audioFile, audioPath, context), 3)
                val imageSource = CreatedStream(UploadSource(imageFile, context, imagePath), 3)
                val combiner = PairCombiner(14)
                // zip waits until both uploads have emitted, then the combiner joins the two
                // results into one value.
                val combined = Observable.zip(audioSource, imageSource, FunctionBridge(combiner, 26))
                val mapper = ImportMappers(title, subtitle, categories, 9)
                // The upload and import work is subscribed on the IO scheduler, and results are
                // delivered on the main thread.
                val request = combined.map(FunctionBridge(mapper, 29))
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.get())
                // The success handler runs on each emitted value, with an empty error consumer and
                // an empty completion action at this stage.
                val withSuccess = DoOnNextStream(
                    request,
                    ConsumerBridge(onSuccess, 0),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION
                )
                // Errors reach the failure handler, which also holds the loading dialog. doFinally
                // dismisses the dialog on success, error or disposal.
                val failureHandler = FailureHandlers(6, onFail, loadingDialog)
                withSuccess.doOnError(ConsumerBridge(failureHandler, 1))
                    .doFinally(DialogDismissers(loadingDialog, 2))
                    .subscribe()
            }
            Unit
        }

        25 -> {
            val optionAdapter = firstCapture as OptionAdapter
            val folderData = secondCapture as SimpleBindingViewHolder<*>

            // The holder's layout position at click time is passed on, not the position it had
            // when it was bound.
            optionAdapter.pendingUpdate.invoke(folderData.layoutPosition)
            Unit
        }

        26 -> {
            val prefKey = firstCapture as String
            val createPreview = secondCapture as TextEditFragment

            val content = p1 as String

            // The text is stored under the captured key before the preview and the fragment's
            // current text are updated.
            AppPrefs.putPref(prefKey, content)
            createPreview.applyText(content)
            createPreview.currentText = content
            Unit
        }

        27 -> {
            val prefKey = firstCapture as String
            val createDate = secondCapture as WatermarkTextFragment

            val content = p1 as String

            AppPrefs.putPref(prefKey, content)
            // The saved text is applied with the style currently in the edit state.
            createDate.applyContent(content, createDate.editState.style)
            val repository = createDate.repository.value as WatermarkRepository
            // The repository copy is keyed by widgetId, while the refresh below uses widgetKey.
            repository.saveText(createDate.widgetId, content)
            Toasts.show("保存成功，刷新组件中，请查看")
            // The refresh is requested under the "watermark-photo" kind after the text is saved,
            // so the widget redraws from stored data.
            WidgetUpdater.refresh("watermark-photo", createDate.widgetKey)
            Unit
        }

        28 -> {
            val context = firstCapture as Context
            val dialog = secondCapture as VelroZaShareOrImportDialogView

            val result = p1 as VelroZaImportSuccessResponse
            if (result.success) {
                val data = result.data
                // Missing data or URLs become empty strings, and the import still runs with them.
                val audioUrl = data?.audioUrl ?: ""
                val photoUrl = data?.photoUrl ?: ""
                AppHelpers.importVelroZa(
                    context,
                    audioUrl,
                    photoUrl,
                    ImportFinishHandler(2, context, dialog, data),
                    ProgressCallbacks(context, 18)
                )
            } else {
                // A failed response shows a message from resources and does not start an import.
                Toasts.showMessage(context.getString(2131888017))
            }
            Unit
        }

        else -> {
            // Any caseIndex outside 0 to 28, including a negative one, reaches this branch and
            // needs these two capture types.
            val dialogView = firstCapture as WatermarkEditAuthorDialogView
            val binding = secondCapture as WatermarkAuthorBinding

            // Both fields are read as plain strings when invoked and handed to the confirm
            // listener; empty fields are passed as they are.
            dialogView.confirmClickListener.invoke(
                (binding.etAuthor as EditText).text.toString(),
                (binding.etSignature as EditText).text.toString()
            )
            Unit
        }
    }
}
