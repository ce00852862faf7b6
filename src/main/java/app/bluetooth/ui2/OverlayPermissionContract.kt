/*
 * Builds the intent that opens the system overlay-permission screen for this app and returns the
 * pending action once the user comes back. createIntent stores the action and parseResult hands it
 * back, so both calls must reach the same instance in that order.
 */
package app.bluetooth.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.charging.WidgetEditFragment
import app.zentenix.SettingsFragment
import app.ui.binding.BaseBindingFragment

class OverlayPermissionContract(val host: BaseBindingFragment<*>, val mode: Int) :
    ActivityResultContract<Function0<Any?>, Function0<Any?>?>() {
    /**
     * Set on each createIntent call and read by parseResult; it is null until the first launch.
     */
    var input: Function0<Any?>? = null

    override fun createIntent(context: Context, input: Function0<Any?>): Intent {
        // mode decides which fragment type host is cast to: 0 for BluetoothFragment, 1 for
        // WidgetEditFragment, anything else for SettingsFragment; a host of the wrong type throws
        // ClassCastException.
        when (mode) {
            0 -> {
                this.input = input
                var intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                var requireContext = (host as BluetoothFragment).requireContext()
                // The package URI limits the settings screen to this app's own entry.
                intent.setData(Uri.parse("package:${requireContext.packageName}"))
                return intent
            }
            1 -> {
                this.input = input
                var intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                var requireContext = (host as WidgetEditFragment).requireContext()
                intent.setData(Uri.parse("package:${requireContext.packageName}"))
                return intent
            }
            else -> {
                this.input = input
                var intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                var requireContext = (host as SettingsFragment).requireContext()
                intent.setData(Uri.parse("package:${requireContext.packageName}"))
                return intent
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Function0<Any?>? {
        // Only RESULT_OK (-1) returns the stored action; any other code, such as cancel (0), gives
        // null.
        return if (resultCode == -1) input else null
    }
}
