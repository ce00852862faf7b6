/*
 * Drives enabling the dynamic island from the settings screen in two steps. A mode 0 instance
 * shows a dialog and passes it a mode 1 instance as its action. The mode 1 run checks the guide
 * state and permissions and sends the user to the permission settings page if anything is missing.
 * Otherwise it logs the event and turns the Bluetooth headset flag on.
 */
package app.zentenix

import android.content.Context
import androidx.compose.runtime.State
import analytics.events.ActionHandler
import app.bluetooth.ui.GuideUiState
import app.explore3.ActivityLauncher
import app.explore3.startTargetActivity
import app.page.AdLogMessageSupplier
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.show
import androidx.core.os.bundleOf
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import tracking.DimenUtils

// mode 0 opens the dialog whose action is a mode 1 instance; mode 1 enables the dynamic island or opens the permission page
class ZenteNixPermissionAction : () -> Any {
    val mode: Int
    val context: Context
    val fragment: SettingsFragment
    val permissionState: State<GuideUiState>

    /**
     * Context before fragment selects mode 0; the next constructor takes the same types in the
     * reverse order for mode 1.
     */
    constructor(context: Context, fragment: SettingsFragment, permissionState: State<GuideUiState>) {
        this.mode = 0
        this.context = context
        this.fragment = fragment
        this.permissionState = permissionState
    }

    constructor(fragment: SettingsFragment, context: Context, permissionState: State<GuideUiState>) {
        this.mode = 1
        this.fragment = fragment
        this.context = context
        this.permissionState = permissionState
    }

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                DialogHelper.show(
                    context,
                    "dynamic_island",
                    "",
                    null,
                    ZenteNixPermissionAction(fragment, context, permissionState),
                    AdLogMessageSupplier(4)
                )
            }
            else -> {
                // Skips everything when the fragment is not attached, since requireContext() would
                // otherwise throw.
                if (fragment.isAdded) {
                    val hasNotificationPermission = ActivityLauncher.hasNotificationPermission(fragment.hostContext())
                    val hasAccessibilityPermission = ActivityLauncher.hasAccessibilityPermission(fragment.requireContext())
                    val hasBluetoothPermission = ActivityLauncher.hasBluetoothConnectPermission(fragment.requireContext())
                    val hasNotificationReceivershipApps = fragment.viewModel.hasNotificationReceivershipApps()
                    // Any pending guide event, missing permission or missing receiver app routes
                    // to the permission page and returns before the flag is set.
                    if (permissionState.value.hasPendingEvent() || !hasNotificationPermission || !hasAccessibilityPermission || !hasBluetoothPermission || !hasNotificationReceivershipApps) {
                        val bundle = bundleOf(Pair("type", "type_necessity_with_dynamic_island"))
                        startTargetActivity(context, PermissionSettingActivity::class, bundle)
                        return Unit
                    }

                    // The event is tracked only when DimenUtils yields a trackable for this
                    // context; enabling goes ahead either way.
                    val trackable = DimenUtils.trackable(context)
                    if (trackable != null) {
                        DimenUtils.trackEvent("enable_dynamic_island_alert_window", trackable, ActionHandler(1))
                    }

                    fragment.viewModel.setBluetoothHeadsetOpen(true)
                }
            }
        }
        return Unit
    }
}
