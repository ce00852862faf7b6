/*
 * One long-click listener class serves four screens: actionType picks the branch, and target is
 * cast to the matching fragment or binding type, so the two must agree or the cast throws
 * ClassCastException. Each branch copies diagnostic text to the clipboard and shows a toast. The
 * exception is the settings screen, where beta or debug users are instead sent to a hub activity
 * for PathPickerFragment. Every branch returns true, so the long click counts as consumed.
 */
package app.settings

import android.content.Intent
import android.os.Build
import android.view.View
import app.actions.lambda.PathPickerFragment
import app.explore3.DeviceUtils
import app.explore3.copyToClipboard
import app.identity.IdentityStore
import app.language.ui.UiHelpers
import app.user.UserSession
import bundles.toBundle
import app.util4.wrapFailure
import app.viewability.ScreenMetrics
import app.viewability.ToastUtils
import app.viewbinding.DebugPanelBinding
import common.CoroutineUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity

class SettingLongClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (actionType) {
            // Copies a report of device, SoC and CPU names plus Build.HARDWARE and Build.MODEL.
            // Any throwable in this block goes to wrapFailure, and the success toast is then
            // skipped.
            0 -> {
                val advancedSettingsFragment = target as AdvancedSettingsFragment
                try {
                    (
                        "getSystemModelForNew：" +
                                DeviceUtils.getMarketName() +
                                "\ngetCpuNameForNewFromSystem：" +
                                DeviceUtils.getSocModel() +
                                "\ngetSystemModel：" +
                                DeviceUtils.getDeviceName() +
                                "\ngetCpuName：" +
                                DeviceUtils.readCpuName() +
                                "\ngetCpuNameForNew：" +
                                DeviceUtils.getCpuHardware() +
                                "\nHARDWARE：" +
                                Build.HARDWARE +
                                "\ngetBuildModel：" +
                                Build.MODEL
                    ).copyToClipboard()
                    ToastUtils.show(advancedSettingsFragment.getString(R.string.copy_suc))
                } catch (th: Throwable) {
                    wrapFailure(th)
                }
                return true
            }
            1 -> {
                val workCountdownFragment = target as WorkCountdownFragment
                // Only an initialized CoroutineUtils has its lastTimestamp copied; otherwise the
                // toast asks the user to update instead.
                if (CoroutineUtils.initialized) {
                    (
                        "神秘代码：" +
                                CoroutineUtils.lastTimestamp
                    ).copyToClipboard()
                    ToastUtils.show(workCountdownFragment.getString(R.string.copy_suc))
                } else {
                    ToastUtils.show(workCountdownFragment.getString(R.string.setting_needupdate))
                }
                return true
            }
            2 -> {
                val settingsFragment = target as SettingsFragment
                val session = UserSession.sessionMutex
                val currentUser = session.refresh().currentUser
                // && binds tighter than ||, so this reads (user exists and isBeta is true) or
                // debug mode; == true also treats a null isBeta as false.
                if (currentUser != null && currentUser.isBeta == true || ScreenMetrics.isDebugMode()) {
                    val requireContext2 = settingsFragment.hostContext()
                    val intent = Intent(requireContext2, FragHubActivity::class.java)
                    // Starts FragHubActivity with a bundle mapping the "fragment_hub" key to
                    // PathPickerFragment's class.
                    UiHelpers.startActivityWithExtras(intent, toBundle(Pair("fragment_hub", PathPickerFragment::class.java)), intent, requireContext2, intent)
                } else {
                    // Other users get their user id and identity UUID copied instead.
                    session.refresh()
                    (
                        "UserId:" + UserSession.getUserId() + "\nUUID:" + IdentityStore.identity.uuid
                    ).copyToClipboard()
                    val requireContext = settingsFragment.requireContext()
                    ToastUtils.show(requireContext.getString(R.string.copy_suc))
                }
                return true
            }
            else -> {
                val debugPanelBinding = target as DebugPanelBinding
                val obj = debugPanelBinding.textOne.text.toString()
                obj.copyToClipboard()
                ToastUtils.show("复制成功")
                return true
            }
        }
    }
}
