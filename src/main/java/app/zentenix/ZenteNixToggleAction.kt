/*
 * Handles a switch toggle in one of two modes, chosen by the constructor. In mode 0, turning on
 * checks the accessibility, overlay and Bluetooth connect permissions, then starts the services,
 * sets view model flags, opens the switch and logs the event; if a permission is missing it closes
 * the switch and opens the permission page instead. Turning off stops everything. In mode 1 the
 * switch is refused and closed for an empty list or an unset companion device permission pref;
 * otherwise the new state goes to the callback.
 */
package app.zentenix

import android.content.Context
import android.provider.Settings
import analytics.events.ActionHandler
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.startTargetActivity
import app.explore3.startZenteNixService
import app.explore3.stopZenteNixService
import app.widget.WidgetUtils
import androidx.core.os.bundleOf
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import io.belvinor.android.box.view.BoxSwitchView
import toast.ToastUtils
import tracking.DimenUtils

// mode 0: dynamic island switch; mode 1: switch that needs a non-empty list and the companion device permission
class ZenteNixToggleAction : (Boolean, BoxSwitchView?) -> Unit {
    val mode: Int
    /**
     * Holds a Context in mode 0 and a list in mode 1; viewModelOrCallback likewise holds the view
     * model or the (Boolean) callback.
     */
    val contextOrList: Any
    val onDisabled: () -> Any?
    val onEnabled: () -> Any?
    val viewModelOrCallback: Any

    constructor(
        onDisabled: () -> Any?,
        onEnabled: () -> Any?,
        context: Context,
        viewModel: ZenteNixViewModel,
    ) {
        this.mode = 0
        this.onDisabled = onDisabled
        this.onEnabled = onEnabled
        this.contextOrList = context
        this.viewModelOrCallback = viewModel
    }

    constructor(
        list: List<*>,
        onDisabled: () -> Any?,
        onEnabled: () -> Any?,
        onChanged: (Boolean) -> Any?,
    ) {
        this.mode = 1
        this.contextOrList = list
        this.onDisabled = onDisabled
        this.onEnabled = onEnabled
        this.viewModelOrCallback = onChanged
    }

    override fun invoke(isChecked: Boolean, switchView: BoxSwitchView?) {
        when (mode) {
            0 -> {
                val context = contextOrList as Context
                val viewModel = viewModelOrCallback as ZenteNixViewModel

                // onDisabled's result is read as a Boolean gate and is only called when the switch
                // is being turned on; when it returns true, the switch is closed and onEnabled
                // runs instead of enabling.
                if (isChecked && onDisabled() as Boolean) {
                    switchView?.setOpened(false)
                    onEnabled()
                } else if (isChecked) {
                    if (ActivityLauncher.hasAccessibilityPermission(context) &&
                        Settings.canDrawOverlays(context) &&
                        ActivityLauncher.hasBluetoothConnectPermission(context)
                    ) {
                        AppPrefs.incrementFeatureUseCount()

                        viewModel.setBluetoothHeadsetOpen(true)
                        ActivityLauncher.startZenteNixService(context)

                        WidgetUtils.startWidgetService(context)

                        // The switch is opened only in this all-granted branch, after the services
                        // start; the failing path below closes it.
                        switchView?.setOpened(true)

                        viewModel.setRedPacketOpen(
                            true
                        )
                        val trackable = DimenUtils.trackable(context)
                        if (trackable != null) {
                            DimenUtils.trackEvent("enable_dynamic_island_alert_window", trackable, ActionHandler(1))
                        }
                        return
                    }

                    switchView?.setOpened(false)
                    ToastUtils.show(context.getString(2131888144))

                    val makeArgs = bundleOf(Pair("type", "type_necessity_with_dynamic_island"))
                    startTargetActivity(context, PermissionSettingActivity::class, makeArgs)
                } else {
                    // Turning off needs no permission check: the service is stopped and both flags
                    // are cleared whatever was granted.
                    ActivityLauncher.stopZenteNixService(context)

                    viewModel.setBluetoothHeadsetOpen(false)
                    viewModel.setRedPacketOpen(
                        false
                    )

                    switchView?.setOpened(false)
                    val trackable = DimenUtils.trackable(context)
                    if (trackable != null) {
                        DimenUtils.trackEvent("turn_off_dynamic_island_alert_window", trackable, ActionHandler(1))
                    }
                }
            }
            else -> {
                val list = contextOrList as List<*>
                @Suppress("UNCHECKED_CAST")
                val onChanged = viewModelOrCallback as (Boolean) -> Any?
                val permissionOpen =
                    AppPrefs.getPref(false, "key_companion_device_service_permission_is_open") as Boolean

                // The empty-list test comes first, so an empty list with the permission pref unset
                // calls only onDisabled; the pref defaults to false when it was never stored.
                if (isChecked && list.isEmpty()) {
                    switchView?.setOpened(false)
                    onDisabled()
                } else if (!permissionOpen && isChecked) {
                    switchView?.setOpened(false)
                    onEnabled()
                } else {
                    // Reached for every uncheck, and for a check with a non-empty list and the
                    // pref set to true.
                    onChanged(isChecked)
                }
            }
        }
    }
}
