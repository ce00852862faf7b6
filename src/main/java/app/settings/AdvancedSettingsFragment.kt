/*
 * Drives a settings screen that shows whether notifications and usage access are granted. It also
 * offers a helper that refreshes cached device and CPU information before it starts a delayed
 * task. The overridden factory methods give the base fragment its page type, analytics helper,
 * binding inflater and a binding callback built from SettingsActions with code 3. All permission
 * state is read again in onResume, so a change made in system settings shows up when the user
 * returns.
 */
package app.settings

import app.util3.AnalyticsComponent
import androidx.lifecycle.lifecycleScope
import app.ui.binding.BaseBindingFragment
import app.rallanex.AppSettings
import coroutines.CoroutineLauncher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.HomeActivityTask
import io.belvinor.android.box.R
import io.sentry.okhttp.OooO00o_2
import app.widget.content.PageType
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.uploadCpuInfo
import app.explore3.uploadDeviceInfo
import app.explore3.areNotificationsEnabled2
import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding
import common.CoroutineUtils

open class AdvancedSettingsFragment : BaseBindingFragment<FragmentAdvancedSettingBinding>() {

    final override fun defaultPageName(): PageType = PageType.ADVANCED_SETTINGS

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this may
     * only be called while it is attached.
     */
    final override fun createHelper(): AnalyticsComponent {
        val activity = requireActivity()
        return HomeActivityTask(this, activity, 1)
    }

    final override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAdvancedSettingBinding> {
        return AdvancedSettingBindingInflater.INSTANCE
    }

    final override fun createBindingCallback(): (FragmentAdvancedSettingBinding) -> Any? {
        return SettingsActions(this, 3)
    }

    /**
     * This runs on every resume, not only on first display, so granting or revoking a permission
     * elsewhere is reflected as soon as the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        binding.run {
            // The two branches change the same three things, the title text, its start icon and
            // the enabled state of rowDark, so neither branch leaves stale values from the other.
            if (areNotificationsEnabled2(rootContext)) {
                titleText.setText(titleText.context.getString(R.string.notification_enabled_text))
                CoroutineUtils.setStartDrawable(titleText, R.drawable.ic_icon_check)
                // The row is disabled once notifications are on and enabled again when they are
                // off, so it is tappable only while there is something to grant.
                rowDark.isEnabled = false
            } else {
                rowDark.isEnabled = true
                titleText.setText(titleText.context.getString(R.string.notification_disabled_text))
                CoroutineUtils.setStartDrawable(titleText, R.drawable.ic_privacy_library)
            }

            // Posts OooO00o_2 with the fragment and the binding to run 500 ms later through the
            // switch's message queue. Each resume queues another one.
            switchPrivacy.postDelayed(OooO00o_2(20, this@AdvancedSettingsFragment, this), 500L)

            // The switch is set only from the current usage access state, never from a stored
            // preference.
            switchSound.setOpened(ActivityLauncher.isUsageAccessGranted(rootContext))
        }
    }

    companion object {
        @JvmStatic
        fun AdvancedSettingsFragment.requestUsageAndBatteryAccess() {
            // Each upload runs when the cached value is empty or its match flag is off (cleared when
            // the last match failed, as the error_match_* reports do), and also when
            // miuiVersion is below the threshold, so an empty cache always triggers an upload.
            if (AppPrefs.getPhoneModel().isEmpty() || !AppSettings.phoneModelInfoOk.value || AppSettings.miuiVersion.value < 24 * 16) {
                // Both threshold checks work out to 384, because 24 * 16 and 16 * 24 are equal.
                // With a miuiVersion of 383, both uploads run even when the caches are filled and
                // their flags are set. At 384 or above, only the cache and its flag decide.
                DeviceUtils.uploadDeviceInfo(rootContext)
            }

            // Same rule as the phone model check, applied to the CPU info cache and its flag.
            if (AppPrefs.getCpuInfo().isEmpty() || !AppSettings.phoneCpuInfoOk.value || AppSettings.miuiVersion.value < 16 * 24) {
                DeviceUtils.uploadCpuInfo(rootContext)
            }
            // The task is launched on the fragment's lifecycleScope, so it is cancelled with that
            // lifecycle. It is started only after both upload checks have been made.
            CoroutineLauncher.launch(lifecycleScope, null, null, { oneSecondDelayTask() }, 3)
        }
    }
}
