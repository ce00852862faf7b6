/*
 * A zero-argument function whose action is chosen by kind, so one class can serve as several
 * callbacks of the Bluetooth page. Kind 0 builds a LocationPermission for the host activity. Kind
 * 1 checks four requirements, pushes refreshed guide buttons into the view model and returns
 * whether all are met. Kinds 2 and 4 start the permission and settings launchers, passing
 * instances of kinds 3 and 5 as their callbacks. Kind 3 refreshes the view model, and any other
 * kind launches the permission re-check coroutine, which itself runs kind 1.
 */
package app.bluetooth.ui2

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.bluetooth.popup.PopupButtonStateMapper
import app.explore3.AppPrefs
import app.explore3.PermissionUtils
import app.permission2.PermissionRequester
// The settings-return refresh (kind 5) is the page's permission re-check coroutine.
import app.bluetooth.ui2.PermissionRefreshCoroutine as RefreshCoroutine
import kotlinx.coroutines.launch

/**
 * invoke returns Any because kinds differ: 0 yields a LocationPermission, 1 a Boolean, the rest
 * Unit, so callers cast the result.
 */
class AgreementUpdateScope(val fragment: BluetoothFragment, val kind: Int) : Function0<Any> {
    public override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val activity = fragment.requireActivity()
                LocationPermission(activity)
            }
            1 -> {
                // Checks every requirement, refreshes the guide buttons and clears the guide flag once all are met
                val hasConnectPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PermissionRequester.hasPermission(fragment.requireContext(), "android.permission.BLUETOOTH_CONNECT")
                } else {
                    true
                }
                val adapter = fragment.getBluetoothAdapter()
                // A missing adapter counts as Bluetooth being off, so the guide stays unfinished.
                val isBluetoothEnabled = adapter != null && adapter.isEnabled
                val isOverlayGranted = Settings.canDrawOverlays(fragment.requireContext())
                val isAgreementGranted = PermissionUtils.isAgreementGranted(fragment.requireContext())
                val viewModel = fragment.viewModel
                val guideState = viewModel.guideState
                val buttons = guideState.value.mapEvents(
                    PopupButtonStateMapper(hasConnectPermission, isBluetoothEnabled, isOverlayGranted, isAgreementGranted)
                )
                // The guide buttons are refreshed even when some requirement is still unmet.
                viewModel.mutableGuideState.value = guideState.value.copy(events = buttons)
                val granted = hasConnectPermission && isBluetoothEnabled && isOverlayGranted && isAgreementGranted
                // The guide flag is only ever cleared here, never set back to true.
                if (granted) {
                    AppPrefs.put("key_need_show_bluetooth_guide", false)
                }
                granted
            }
            2 -> {
                // The kind 3 instance refreshes the view model once the permission launcher
                // reports back.
                fragment.permissionLauncher.launch(AgreementUpdateScope(fragment, 3))
                Unit
            }
            3 -> {
                fragment.viewModel.refresh()
                Unit
            }
            4 -> {
                // The kind 5 instance re-checks permissions in a coroutine once the user returns
                // from settings.
                fragment.settingsLauncher.launch(AgreementUpdateScope(fragment, 5))
                Unit
            }
            else -> {
                fragment.lifecycleScope.launch(block = RefreshCoroutine(fragment, null))
                Unit
            }
        }
    }
}
