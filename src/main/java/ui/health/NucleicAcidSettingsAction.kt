/*
 * Applies a choice from one of the activity's option pickers. The constructor's type picks the
 * branch, and item carries the picked index, or a channel name string for any type outside 0 to 5.
 * Types 0 to 5 first dismiss the dialog in activity.stateHolder. They then write the choice to app
 * state, settings, preferences, the view model or the database, and most end by asking
 * WidgetManager to refresh the nucleic acid widgets. Type 2 with index 0 instead opens an input
 * dialog whose OK handler takes over.
 */
package ui.health

import androidx.lifecycle.viewModelScope
import app.explore.actions.CallbackDispatcher
import app.explore3.AppPrefs
import app.explore3.DialogCancelListener
import app.explore3.DialogFactory
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import io.belvinor.android.box.base.CustomDialogView
import io.belvinor.android.box.data.HealthCodeResult
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import kotlinx.coroutines.launch
import app.widget.preview.HomeDialogHandler
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.ShortcutPlatform
import json.JsonUtils
import toast.ToastUtils
import app.widget9.WidgetManager

/**
 * Callback for the option pickers of [NucleicAcidActivity]; [type] selects which setting is changed.
 */
class NucleicAcidSettingsAction(
    val activity: NucleicAcidActivity,
    val type: Int
) : (Any?) -> Unit {

    /**
     * For types 0 to 5, item must be an Int; a non-Int or null item makes the cast throw before
     * anything is changed.
     */
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val value = item as Int
                activity.stateHolder?.dismiss()
                // Index 1 turns the key_shortcut_scheme_2 preference off, while index 0 leaves it
                // unchanged; types 2, 3 and 4 repeat this rule.
                if (value == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                }
                // Index 0 gives true and every other index false, and the same value goes to both
                // AppState.flagC and the shortcutRouteUseAlipay setting.
                val useFirstOption = value == 0
                AppState.flagC = useFirstOption
                AppSettings.shortcutRouteUseAlipay.set(useFirstOption)
                val viewModel = activity.viewModel
                // The shown channel follows the same split: index 0 keeps the first label, and any
                // other index, e.g. 1 or 5, gets the second.
                var channelName = "支付宝"
                if (value != 0) {
                    channelName = "微信"
                }
                viewModel.primaryChannel.value = channelName
                // The widget refresh runs only after the flag, the setting and the view model have
                // been written.
                WidgetManager.refreshNucleicAcidWidgets()
                ToastUtils.showToast("设置成功😆")
            }
            1 -> {
                val value = item as Int
                activity.stateHolder?.dismiss()
                val viewModel = activity.viewModel
                // Values that match no platform fall back to WECHAT
                val platform = when (value) {
                    ShortcutPlatform.ALIPAY.type -> ShortcutPlatform.ALIPAY
                    ShortcutPlatform.WECHAT.type -> ShortcutPlatform.WECHAT
                    ShortcutPlatform.BEIJING_JIANKANGBAO.type -> ShortcutPlatform.BEIJING_JIANKANGBAO
                    ShortcutPlatform.SUISHENBAN.type -> ShortcutPlatform.SUISHENBAN
                    else -> ShortcutPlatform.WECHAT
                }
                // Only the platform's label reaches the view model; for example, an unmatched
                // value such as 99 shows the WECHAT label.
                viewModel.channelName.value = platform.label
                WidgetManager.refreshNucleicAcidWidgets()
                ToastUtils.showToast("设置成功😆")
            }
            2 -> {
                val value = item as Int
                activity.stateHolder?.dismiss()
                if (value == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                }
                // Index 0 writes nothing yet: the OK handler, built with the dispatcher and code
                // 23, decides what happens with the typed value.
                if (value == 0) {
                    // Custom duration entered by the user
                    val dialogCallback = CallbackDispatcher(activity, 7)
                    val customDialogView = CustomDialogView(activity)
                    customDialogView.setupInput("请输入有效时长", "")
                    customDialogView.setDialogText("有效时长", "核酸有效时长，单位小时", false)
                    val dialog = DialogFactory.createDialog(activity, customDialogView, null, 0, 30)
                    // Both listeners are attached after createDialog returns, because each needs
                    // the dialog it closes.
                    customDialogView.onBtnCancelClick = DialogCancelListener(activity, dialog, 0)
                    customDialogView.onBtnOkClick = HomeDialogHandler(activity, customDialogView, dialog, dialogCallback, 23)
                } else {
                    val viewModel = activity.viewModel
                    // Indices 1 to 5 map to 24, 48, 72, 168 and 336 hours; any other index, e.g.
                    // 7, falls back to 72.
                    val hours = when (value) {
                        1 -> 24
                        2 -> 48
                        3 -> 72
                        4 -> 168
                        5 -> 336
                        else -> 72
                    }
                    // The hours are saved for the activity's current itemId; this branch does not
                    // refresh the widgets itself.
                    viewModel.updateItem(hours, activity.itemId)
                }
            }
            3 -> {
                val value = item as Int
                activity.stateHolder?.dismiss()
                if (value == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                }
                // Same split as type 0, but for AppState.flagA, the shortcutRidingUseAlipay
                // setting and the secondary channel.
                val useFirstOption = value == 0
                AppState.flagA = useFirstOption
                AppSettings.shortcutRidingUseAlipay.set(useFirstOption)
                val viewModel = activity.viewModel
                var channelName = "支付宝"
                if (value != 0) {
                    channelName = "微信"
                }
                viewModel.secondaryChannel.value = channelName
                WidgetManager.refreshNucleicAcidWidgets()
                ToastUtils.showToast("设置成功😆")
            }
            4 -> {
                val value = item as Int
                activity.stateHolder?.dismiss()
                if (value == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                }
                val viewModel = activity.viewModel
                // Indices 0 to 4 map to 0, 6, 12, 24 and 36; any other index, e.g. 9, gives 12.
                val style = when (value) {
                    0 -> 0
                    1 -> 6
                    2 -> 12
                    3 -> 24
                    4 -> 36
                    else -> 12
                }
                val itemId = activity.itemId
                // The view model takes the value before the lookup, so it changes even when no row
                // is found below.
                viewModel.timeToReport.value = style
                val db = WidgetRepository.getInstance().db
                // Widget mode writes to the shortcut tool row, otherwise to the nucleic acid row;
                // both look up the same itemId.
                if (viewModel.isWidgetMode) {
                    val shortcutTool = db.shortcutToolDao().findById(itemId)
                    // A missing row skips the update, the refresh coroutine and the widget
                    // refresh.
                    if (shortcutTool != null) {
                        // Only timeToReport differs in the copy; the coroutine below receives the
                        // row as read before this update.
                        db.shortcutToolDao().update(shortcutTool.copy(timeToReport = style))
                        // Launched in viewModelScope, so the refresh is cancelled when the view
                        // model is cleared.
                        viewModel.viewModelScope.launch(block = ShortcutToolRefreshCoroutine(viewModel, shortcutTool))
                        WidgetManager.refreshNucleicAcidWidgets()
                    }
                } else {
                    val nucleicAcidItem = db.nucleicAcidDao().loadNucleicAcid(itemId)
                    if (nucleicAcidItem != null) {
                        db.nucleicAcidDao().update(nucleicAcidItem.copy(timeToReport = style))
                        viewModel.viewModelScope.launch(block = NucleicAcidRefreshCoroutine(viewModel, nucleicAcidItem))
                        WidgetManager.refreshNucleicAcidWidgets()
                    }
                }
            }
            5 -> {
                // The index is only cast, never read: every pick reloads the health code the same
                // way.
                item as Int
                activity.stateHolder?.dismiss()
                val viewModel = activity.viewModel
                // Falls back to the health code cached in the preferences
                val healthCodeResult = AppState.healthCode
                    ?: JsonUtils.gson().fromJson(
                        HealthCodeResult::class.java,
                        AppPrefs.getPref("", "key_shortcut_health_code_json") as String
                    ) as HealthCodeResult?
                viewModel.healthCodeText.value = healthCodeResult?.showText() ?: ""
                // Runs even when neither source gives a health code and the text was set to empty.
                WidgetManager.refreshNucleicAcidWidgets()
            }
            else -> {
                // Types outside 0 to 5 expect a String and set it directly, without dismissing a
                // dialog or showing a toast.
                val channelName = item as String
                activity.viewModel.channelName.value = channelName
                WidgetManager.refreshNucleicAcidWidgets()
            }
        }
    }
}
