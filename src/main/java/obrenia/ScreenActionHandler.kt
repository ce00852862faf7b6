/*
 * Dispatches a numbered action against a bound receiver. The action fixed at construction decides
 * which view model or activity the receiver is cast to and which call or state change runs, so
 * action and receiver type must match or the cast throws. Most branches set a single flag in a
 * copied dialog or guide state. One branch checks a countdown widget's selection before closing,
 * and invoke always returns Unit.
 */
package obrenia

import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.bluetooth.popup.BluetoothPopupViewModel
import app.explore.ChargingAnimationViewModel
import app.explore3.AppPrefs
import app.zentenix.ZenteNixViewModel
import io.belvinor.android.box.ui.countdown.CountDownEventActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import app.ui.material.MaterialSearchViewModel as SearchViewModel
import toast.ToastUtils

/** 按 action 分发到各页面回调的函数引用 */
class ScreenActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val action: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // Any action outside 0 to 17, including negative values, falls to the else branch and
        // stops the charging animation.
        when (action) {
            // Puts the summary back to its first stage (PermissionIdle, the one stateless stage).
            0 -> (receiver as PermissionViewModel).permissionState.update { PermissionIdle.INSTANCE }
            1 -> (receiver as BluetoothHeadsetViewModel).isShowing.value = false
            // Writes a copy of the current dialog state with only the confirm flag cleared, so the
            // other dialog flags keep their values.
            2 -> {
                val viewModel = receiver as BluetoothPopupViewModel
                viewModel.mutableDialogState.value =
                    viewModel.dialogState.value.copy(showConfirmDialog = false)
            }
            3 -> (receiver as BluetoothPopupViewModel).onDismiss()
            4 -> (receiver as BluetoothPopupViewModel).onConfirm()
            5 -> {
                val viewModel = receiver as BluetoothPopupViewModel
                // The guide is shown only while its state reports not completed. Otherwise this
                // action changes nothing.
                if (!viewModel.guideState.value.isCompleted()) {
                    viewModel.mutableGuideState.value =
                        viewModel.guideState.value.copy(showGuide = true)
                }
            }
            6 -> {
                val viewModel = receiver as BluetoothPopupViewModel
                viewModel.mutableDialogState.value =
                    viewModel.dialogState.value.copy(showPermissionDialog = true)
            }
            7 -> {
                val viewModel = receiver as BluetoothPopupViewModel
                viewModel.mutableDialogState.value =
                    viewModel.dialogState.value.copy(showConfirmDialog = true)
            }
            8 -> {
                val viewModel = receiver as BluetoothPopupViewModel
                viewModel.mutableDialogState.value =
                    viewModel.dialogState.value.copy(showSettingDialog = true)
            }
            9 -> {
                val viewModel = receiver as BluetoothPopupViewModel
                viewModel.mutableDialogState.value =
                    viewModel.dialogState.value.copy(showFeedbackDialog = true)
            }
            10 -> (receiver as BluetoothPopupViewModel).openSettings()
            11 -> (receiver as BluetoothPopupViewModel).refresh()
            12 -> (receiver as BluetoothPopupViewModel).reset()
            13 -> (receiver as BluetoothPopupViewModel).close()
            // With selected ids [3, 7] from the widget extra and existing events [3, 5], id 7 is
            // missing. allExist then becomes false, so confirmSelection runs instead of finish.
            14 -> {
                val activity = receiver as CountDownEventActivity
                if (activity.viewModel.countDownEvents.isEmpty()) {
                    ToastUtils.show("请至少创建一个事件")
                } else {
                    // A missing extra gives an empty list, which leaves allExist true and finishes
                    // the activity directly.
                    val selected = activity.intent.getIntArrayExtra("widget_count_down_selected")?.toList()
                        ?: emptyList()
                    val ids = activity.viewModel.countDownEvents.map { it.id }
                    // 已选中的事件都还存在时直接关闭
                    var allExist = true
                    // The loop does not stop at the first missing id, but the outcome is the same.
                    for (id in selected) {
                        if (!ids.contains(id)) {
                            allExist = false
                        }
                    }
                    if (allExist) {
                        activity.finish()
                    } else {
                        activity.confirmSelection()
                    }
                }
            }
            15 -> (receiver as CountDownEventActivity).confirmSelection()
            16 -> (receiver as ZenteNixViewModel).onGuideDismissed()
            17 -> {
                val viewModel = receiver as SearchViewModel
                // Clears both the persisted history, stored as the text "[]", and the in-memory
                // list, so the two stay in step.
                AppPrefs.putString("key_search_history", "[]")
                viewModel.searchHistory.value = emptyList()
            }
            else -> (receiver as ChargingAnimationViewModel).stop()
        }
        return Unit
    }
}
