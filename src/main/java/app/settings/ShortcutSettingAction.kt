/*
 * Routes the shortcut settings page's clicks and picker results by caseIndex. Cases 0, 8 and 9
 * open a two-item list whose selection returns to a new instance with case 3, 2 or 1, and case 7
 * opens the scan option dialog wired to case 4. Every result handler (cases 1 to 4 and else) reads
 * the chosen index from the argument, closes the fragment's pickerDialog, and updates a setting or
 * label; cases 1 to 4 also request a widget refresh. Case 5 opens the city search screen, and case
 * 6 starts ShortcutCoroutine. pickerDialog is the state shared across instances: openers overwrite
 * it, and handlers dismiss it.
 */
package app.settings

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.RallaNexManager
import app.rallanex.ShortcutPlatform
import app.search.SearchFragment
import json.JsonUtils
import toast.ToastUtils
import app.explore3.AppPrefs
import app.language.ui.UiHelpers
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showListDialog
import app.viewbinding.SettingsBinding4
import app.widget9.WidgetManager
import io.belvinor.android.box.base.AdjustPanAndStatealwaysvisibleKeyboardActivity
import io.belvinor.android.box.data.HealthCodeResult
import kotlinx.coroutines.launch

// Each instance handles one click or picker callback of the shortcut settings page, chosen by caseIndex.
class ShortcutSettingAction(
    val fragment: ShortcutSettingFragment,
    val binding: SettingsBinding4,
    val caseIndex: Int
) : (Any?) -> Any {

    /**
     * Opener cases ignore p1. Result cases need it to be an Int list index, or the cast throws.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // Selection from this list is handled by case 3, which writes the route setting.
            0 -> {
                fragment.pickerDialog =
                    DialogHelper.showListDialog(
                        fragment.rootContext,
                        listOf("支付宝", "微信"),
                        "请选择",
                        0.3f,
                        ShortcutSettingAction(fragment, binding, 3),
                        8
                    )
            }
            1 -> {
                val choice = p1 as Int
                fragment.pickerDialog?.dismiss()
                // Only the second item (index 1) turns the scheme_2 pref off and closes the
                // switch. For example, picking index 0 leaves the switch as it was.
                if (choice == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                    binding.switchView.setOpened(false)
                }
                // The flag is true only for index 0. The in-memory AppState value and the
                // persisted setting are written together so they agree.
                AppState.flagA = choice == 0
                AppSettings.shortcutRidingUseAlipay.set(AppState.flagA)
                // Index 0 shows the first list label; any other index shows the second.
                binding.textThree.setText(if (choice == 0) "支付宝" else "微信")
                WidgetManager.requestWidgetUpdate("shortcut", null)
                ToastUtils.show("设置成功\uD83D\uDE06")
            }
            // Same flow as case 1, but it writes flagB, shortcutPayUseAlipay and textTwo.
            2 -> {
                val choice = p1 as Int
                fragment.pickerDialog?.dismiss()
                if (choice == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                    binding.switchView.setOpened(false)
                }
                AppState.flagB = choice == 0
                AppSettings.shortcutPayUseAlipay.set(AppState.flagB)
                binding.textTwo.setText(if (choice == 0) "支付宝" else "微信")
                WidgetManager.requestWidgetUpdate("shortcut", null)
                ToastUtils.show("设置成功\uD83D\uDE06")
            }
            // Same flow again, for the route setting, flagC and textFour.
            3 -> {
                val choice = p1 as Int
                fragment.pickerDialog?.dismiss()
                if (choice == 1) {
                    AppPrefs.putPref("key_shortcut_scheme_2", false)
                    binding.switchView.setOpened(false)
                }
                AppState.flagC = choice == 0
                AppSettings.shortcutRouteUseAlipay.set(AppState.flagC)
                binding.textFour.setText(if (choice == 0) "支付宝" else "微信")
                WidgetManager.requestWidgetUpdate("shortcut", null)
                ToastUtils.show("设置成功\uD83D\uDE06")
            }
            // Unlike cases 1 to 3, this case closes the switch for index 1 without touching the
            // scheme_2 pref.
            4 -> {
                val choice = p1 as Int
                fragment.pickerDialog?.dismiss()
                if (choice == 1) binding.switchView.setOpened(false)
                binding.textFive.setText(
                    when (choice) {
                        ShortcutPlatform.ALIPAY.type -> ShortcutPlatform.ALIPAY.label
                        ShortcutPlatform.WECHAT.type -> ShortcutPlatform.WECHAT.label
                        ShortcutPlatform.BEIJING_JIANKANGBAO.type -> ShortcutPlatform.BEIJING_JIANKANGBAO.label
                        ShortcutPlatform.SUISHENBAN.type -> ShortcutPlatform.SUISHENBAN.label
                        else -> ShortcutPlatform.WECHAT.label
                    }
                )
                WidgetManager.requestWidgetUpdate("shortcut", null)
                ToastUtils.show("设置成功\uD83D\uDE06")
            }
            // The current textSeven text is passed as the search's starting text, with type
            // weather_city.
            5 -> {
                val context = fragment.rootContext
                val params = bundleOf(
                    "type" to "weather_city",
                    "text" to binding.textSeven.getText()
                )
                val intent = Intent(context, AdjustPanAndStatealwaysvisibleKeyboardActivity::class.java)
                val extras = bundleOf("fragment_hub" to SearchFragment::class.java)
                // params is merged into the bundle after fragment_hub is set, so both entries
                // reach the activity together.
                extras.putAll(params)
                UiHelpers.startActivityWithExtras(intent, extras, intent, context, intent)
            }
            6 -> {
                // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = ShortcutCoroutine(fragment, binding))
            }
            7 -> {
                // The scan option result is handled by case 4.
                fragment.pickerDialog = RallaNexManager.showScanOptionDialog(
                    fragment.requireContext(),
                    ShortcutSettingAction(fragment, binding, 4)
                )
            }
            // Selection from this list is handled by case 2, which writes the pay setting.
            8 -> {
                fragment.pickerDialog =
                    DialogHelper.showListDialog(
                        fragment.rootContext,
                        listOf("支付宝", "微信"),
                        "请选择",
                        0.3f,
                        ShortcutSettingAction(fragment, binding, 2),
                        8
                    )
            }
            // Selection from this list is handled by case 1, which writes the riding setting.
            9 -> {
                fragment.pickerDialog =
                    DialogHelper.showListDialog(
                        fragment.rootContext,
                        listOf("支付宝", "微信"),
                        "请选择",
                        0.3f,
                        ShortcutSettingAction(fragment, binding, 1),
                        8
                    )
            }
            else -> {
                // Reached by case 10 from ShortcutSelectionCallback after a health code report
                // succeeds.
                val choice = p1 as Int
                fragment.pickerDialog?.dismiss()
                if (choice == 1) binding.switchView.setOpened(false)
                // The in-memory health code is preferred. Otherwise the code falls back to the
                // JSON stored under key_shortcut_health_code_json, and if both are absent the
                // label is cleared to an empty string.
                val result = AppState.healthCode
                    ?: JsonUtils.fromJson(
                        HealthCodeResult::class.java,
                        AppPrefs.getPref("", "key_shortcut_health_code_json") as String?
                    ) as HealthCodeResult?
                binding.textOne.setText(result?.showText() ?: "")
                ToastUtils.show("设置成功\uD83D\uDE06")
            }
        }
        return Unit
    }
}
