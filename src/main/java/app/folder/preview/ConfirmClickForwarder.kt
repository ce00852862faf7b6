/*
 * Holds three untyped values and a case number, and on invoke casts them to the types that case
 * expects before running one small callback on the argument. Most cases validate text from a
 * dialog and then hide the keyboard, dismiss the dialog and pass the value on. Others resolve and
 * store device CPU or model names from a Configs payload, launch upload or selection tasks, check
 * for a logged-in user, fill a staggered grid, or build a title EditText. Because each case casts
 * the holders differently, the holders must be supplied in the order and with the types of the
 * case chosen by caseId, or invoke throws ClassCastException.
 */
package app.folder.preview

import com.blankj.utilcode.util.KeyboardUtils

import account.AccountState
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import appcore.BoxApp
import callbacks.ContextDialogCallback
import callbacks.DialogCallback
import common.CpuMatchedCallback
import common.DevicePrefs
import app.explore3.DialogFactory as DialogUtils
import common.PhoneLogMessage
import coroutines.TaskDispatchers
import coroutines.TaskLauncher
import kotlinx.coroutines.CoroutineScope
import deviceinfo.DeviceInfoFlags
import grid.GridItemCallback
import grid.GridItemContent
import io.belvinor.android.box.data.Configs
import io.belvinor.android.box.data.User
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import logging.CpuInfoLogMessage
import messages.ModelLogMessage
import observable.ObservableValue
import popup.PopupEditViewModel
import popup.UploadImageTask
import popup.UploadVideoTask
import prompt.InputConfirmAction
import publish.TitleChangeCallback
import selection.SelectionApplyTask
import selection.SelectionViewModel
import textwatch.TitleTextWatcher
import toast.ToastUtils
import util.AppUtils
import widgets.WidgetEntity

/** Runs one of several small callbacks, chosen by [caseId], on the values it was created with. */
@Suppress("UNCHECKED_CAST")
class ConfirmClickForwarder(
    @JvmField val holderA: Any?,
    @JvmField val holderB: Any?,
    @JvmField val caseId: Int,
    @JvmField val holderC: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes caseId to 5 and orders the holders so that case 5 reads key, fallbackKey and onMissing
     * from them.
     */
    constructor(key: String, fallbackKey: String, onMissing: Function1<Any?, Any?>) : this(
        key, fallbackKey, 5, onMissing,
    ) {
        Build.MODEL
    }

    override fun invoke(param: Any?): Any {
        val unit = Unit
        when (caseId) {
            0 -> {
                // Surrounding whitespace is dropped, and a blank result is passed as a null title.
                // For example, "  Home " becomes "Home", while "   " becomes null.
                val captured = holderA as (Any?) -> Any?
                val viewModel = holderB as CircleFolderSettingHandler
                val state = holderC as WidgetEntity
                val input = param as String
                Intrinsics.checkNotNullParameter(input, "it")
                val trimmed = input.trim()
                captured(
                    ApplyTitleTask(viewModel, trimmed.takeIf { it.isNotEmpty() }, state, null)
                )
                return unit
            }

            1 -> {
                val activity = holderA as Context
                val dialog = holderB as AlertDialog
                val onConfirm = holderC as InputConfirmAction
                val input = param as String
                Intrinsics.checkNotNullParameter(input, "it")
                // Only 1 to 5 characters are accepted; empty or longer input shows a toast and
                // leaves the dialog open.
                if (input.length > 5 || input.isEmpty()) {
                    ToastUtils.show(activity.getString(2131886753))
                } else {
                    KeyboardUtils.hideSoftInput(activity as Activity)
                    DialogUtils.dismiss(dialog)
                    onConfirm.invoke(input, dialog)
                }
                return unit
            }

            2 -> {
                val activity = holderA as Context
                val dialog = holderB as AlertDialog
                val onConfirm = holderC as InputConfirmAction
                val input = param as String
                Intrinsics.checkNotNullParameter(input, "str")
                // runCatching covers parsing, formatting and the confirm callback, so a
                // non-numeric entry such as "abc", or any exception thrown by onConfirm, ends in
                // the same error toast.
                val result = runCatching {
                    // Formatting with Locale.ENGLISH keeps a dot as the decimal separator, so
                    // toFloat can read the text back. The value is rounded to three places:
                    // "12.34567" becomes "12.346".
                    val scaled = String.format(
                        Locale.ENGLISH,
                        "%.3f",
                        *arrayOf<Any>(input.toFloat())
                    )
                    Intrinsics.checkNotNullExpressionValue(scaled, "format(...)")
                    val value = scaled.toFloat()
                    // The range 0 to 9999 includes both ends; a value outside it shows a toast and
                    // keeps the dialog open.
                    if (value < 0.0f || value > 9999.0f) {
                        ToastUtils.show(activity.getString(2131886926))
                    } else {
                        // The keyboard is toggled only when it is visible, because a toggle would
                        // otherwise open it.
                        if (KeyboardUtils.isSoftInputVisible(activity as Activity)) {
                            KeyboardUtils.toggleSoftInput()
                        }
                        DialogUtils.dismiss(dialog)
                        onConfirm.invoke(value, dialog)
                    }
                }
                if (result.exceptionOrNull() != null) {
                    ToastUtils.show(activity.getString(2131887997))
                }
                return unit
            }

            3 -> {
                val activity = holderA as Context
                val dialog = holderB as AlertDialog
                // This case does no validation: any string, empty included, closes the dialog and
                // is forwarded.
                val onConfirm = holderC as (Any?, Any?) -> Any?
                val input = param as String
                Intrinsics.checkNotNullParameter(input, "it")
                KeyboardUtils.hideSoftInput(activity as Activity)
                DialogUtils.dismiss(dialog)
                onConfirm.invoke(input, dialog)
                return unit
            }

            4 -> {
                val key = holderA as String
                val onMatched = holderB as CpuMatchedCallback
                val fallbackKey = holderC as String
                val model = param as Configs
                DeviceInfoFlags.cpuInfoFetched.set(true)

                val info = Ref.ObjectRef<Any?>()
                // The name is resolved as the CPU entry for key, then the entry for fallbackKey,
                // and otherwise the fallbackKey string itself.
                info.element = model.data.cpu[key] ?: (model.data.cpu[fallbackKey] ?: fallbackKey)
                // Entries are applied in list order and later matches overwrite earlier ones. An
                // entry with onlyPhoneNames applies whatever its cpuName is; any other entry
                // applies only when its cpuName equals key.
                model.data.cpuOther.forEach { other ->
                    if (other.onlyPhoneNames) {
                        // The device name comes from the global "device_name" setting, then the
                        // Bluetooth adapter name, and otherwise "". A match on that name wins over
                        // a match on Build.MODEL.
                        val deviceName = Settings.Global.getString(
                            BoxApp.context.contentResolver, "device_name"
                        ) ?: BluetoothAdapter.getDefaultAdapter()?.name ?: ""
                        if (other.phoneNames.contains(deviceName)) {
                            info.element = other.newCpuName
                        } else if (other.phoneNames.contains(Build.MODEL)) {
                            info.element = other.newCpuName
                        }
                        return@forEach
                    }
                    if (!Intrinsics.areEqual(key, other.cpuName)) return@forEach

                    val deviceName =
                        Settings.Global.getString(BoxApp.context.contentResolver, "device_name")
                            ?: BluetoothAdapter.getDefaultAdapter()?.name ?: ""
                    if (other.phoneNames.contains(deviceName)) {
                        info.element = other.newCpuName
                    } else if (other.phoneNames.contains(Build.MODEL)) {
                        info.element = other.newCpuName
                    }
                }
                // onMatched runs only when the resolved name is still equal to key, either because
                // nothing replaced it or because a replacement had the same value.
                if (Intrinsics.areEqual(key, info.element)) {
                    onMatched.invoke()
                }
                AppUtils.log(
                    null,
                    CpuInfoLogMessage(key, info, 1)
                )
                // cpuInfoFetched was set to true above, so unless it is cleared in between, the
                // resolved name is written on every call, not only when no CPU info is stored yet.
                if (DeviceInfoFlags.cpuInfoFetched.get() as Boolean || DevicePrefs.cpuInfo().isEmpty()) {
                    DevicePrefs.storage().encode("key_phone_cpu_info", info.element as String)
                }
                return unit
            }

            5 -> {
                val key = holderA as String
                val deviceModel = Build.MODEL
                val fallbackKey = holderB as String
                val onMissing = holderC as Function1<Any?, Any?>
                val model = param as Configs
                DeviceInfoFlags.modelInfoFetched.set(true)
                // The lookup order is key, then Build.MODEL, then fallbackKey. The miss on key is
                // logged, and when all three miss, onMissing receives the model and key itself is
                // stored.
                val info = model.data.phone[key]
                    ?: run {
                        AppUtils.log(
                            null,
                            PhoneLogMessage(16)
                        )
                        model.data.phone[deviceModel] ?: (
                                model.data.phone[fallbackKey] ?: run {
                                    onMissing.invoke(deviceModel!!)
                                    key
                                }
                                )
                    }
                AppUtils.log(
                    null,
                    ModelLogMessage(key, info)
                )
                // modelInfoFetched is set to true at the start of this case, so the write happens
                // on each call unless that flag is cleared between the two points.
                if (DeviceInfoFlags.modelInfoFetched.get() as Boolean || DevicePrefs.modelInfo().isEmpty()) {
                    info.let { DevicePrefs.storage().encode("key_phone_model_info", it) }
                }
                return unit
            }

            6 -> {
                val activity = holderA as Context
                val viewModel = holderB as PopupEditViewModel
                val launcher = holderC as () -> Any?
                val entry = param as String
                Intrinsics.checkNotNullParameter(entry, "it")
                // The loading dialog appears before validation, so every failed check below must
                // dismiss it itself.
                val loading = DialogUtils.showLoading(activity, 7, null)
                val onSuccess = ContextDialogCallback(activity, loading, launcher, 1)
                val onFailure = DialogCallback(loading, 9)
                Intrinsics.checkNotNullParameter(entry, "category")
                Intrinsics.checkNotNullParameter(onSuccess, "onSuccess")
                Intrinsics.checkNotNullParameter(onFailure, "onFailure")
                val state = viewModel.uiState
                // The checks run in order, so a missing file is reported before an empty title,
                // and an upload starts only when the media path for its type and the title are
                // both present.
                when {
                    Intrinsics.areEqual(state.type, "VIDEO") && state.videoPath.isEmpty() -> {
                        DialogUtils.dismiss(loading)
                        ToastUtils.show("请添加视频文件")
                    }

                    Intrinsics.areEqual(state.type, "STATIC") && state.imagePath.isEmpty() -> {
                        DialogUtils.dismiss(loading)
                        ToastUtils.show("请添加图片文件")
                    }

                    state.title.isEmpty() -> {
                        DialogUtils.dismiss(loading)
                        ToastUtils.show("请输入你的弹窗标题")
                    }

                    // Any type other than VIDEO or STATIC only dismisses the dialog, without any
                    // message.
                    Intrinsics.areEqual(state.type, "VIDEO") ->
                        TaskLauncher.launchTask(
                            viewModel.viewModelScope, TaskDispatchers.worker,
                            null,
                            UploadVideoTask(viewModel, onFailure, entry, onSuccess, null), 2
                        )

                    // Static uploads use the same worker dispatcher and the same success and
                    // failure callbacks as video uploads, differing only in the task that is
                    // launched.
                    Intrinsics.areEqual(state.type, "STATIC") ->
                        TaskLauncher.launchTask(
                            viewModel.viewModelScope, TaskDispatchers.worker,
                            null,
                            UploadImageTask(viewModel, onFailure, entry, onSuccess, null), 2
                        )

                    else -> DialogUtils.dismiss(loading)
                }
                return unit
            }

            7 -> {
                val launcher = holderA as () -> Any?
                val state = holderB as AccountState
                val activity = holderC as Context
                // The argument is only null-checked. The result is a Boolean: true only when
                // launcher returns true and the current user's id is non-empty. An empty id shows
                // a toast and returns false.
                Intrinsics.checkNotNullParameter(param as () -> Any?, "it")
                if (launcher.invoke() as Boolean) {
                    val dbUser = (state.userStore.currentUser as ObservableValue).value as User
                    if (dbUser.id.isNotEmpty()) return true
                    ToastUtils.show(activity.getString(2131887607))
                    return false
                }
                return false
            }

            8 -> {
                val scope = holderA as CoroutineScope
                val pagingState = holderB as SelectionViewModel
                val sheetState = holderC as ModalBottomSheetState
                val urls = param as List<String>
                Intrinsics.checkNotNullParameter(urls, "it")
                // The selection task runs in the supplied scope with no dispatcher given, taking
                // the picked URLs, the selection view model and the bottom-sheet state.
                TaskLauncher.launchTask(scope, null, null,
                    SelectionApplyTask(pagingState, urls, sheetState, null), 3)
                return unit
            }

            9 -> {
                val params = holderA as LazyPagingItems<*>
                val gridState = holderB as LazyStaggeredGridState
                val thumbnailSize = holderC as GridItemCallback
                val scope = param as LazyStaggeredGridScope
                Intrinsics.checkNotNullParameter(scope, "\$this\$LazyVerticalStaggeredGrid")
                // One grid cell is added per paging item. With a null key, cells are identified by
                // position, and every cell's content comes from GridItemContent.
                scope.items(
                    count = params.itemCount,
                    span = null,
                    contentType = { null },
                    key = null,
                    itemContent = composableLambdaInstance(
                        -1619579585,
                        true,
                        GridItemContent(params, gridState, thumbnailSize)
                    )
                )
                return unit
            }

            else -> {
                val activity = holderA as Context
                val title = holderB as MutableState<String>
                val launcher = holderC as TitleChangeCallback
                val vm = param as Context
                Intrinsics.checkNotNullParameter(vm, "it")
                // Unlike the other cases, this one returns the built EditText, so the caller
                // receives a view instead of Unit.
                return EditText(vm).apply {
                    // 48 is Gravity.TOP, so text starts at the top edge of the field.
                    gravity = 48
                    hint = activity.getString(2131887024)
                    setHintTextColor(AppUtils.colorOf(vm, 2131100115))
                    setTextColor(ContextCompat.getColor(vm, 2131099989))
                    textSize = 16.0f
                    setPadding(0, 0, 0, 0)
                    setBackgroundColor(ContextCompat.getColor(activity, 2131099919))
                    addTextChangedListener(
                        TitleTextWatcher(2, title, launcher)
                    )
                    // The length filter caps input at 24 characters; longer typing or pasted text
                    // is cut at entry.
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(24))
                }
            }
        }
    }
}
