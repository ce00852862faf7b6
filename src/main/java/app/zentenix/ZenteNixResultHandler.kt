/*
 * Callback whose branch is picked by kind. Kind 0 takes the companion chooser's ActivityResult, 1
 * takes a Boolean for the notification island switch and reloads the settings, and any other kind
 * passes a Boolean straight to the companion cancel setting.
 */
package app.zentenix

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.bluetooth.popup.ZenteNixViewModel as NotificationSettingsViewModel
import app.explore3.AppPrefs
import app.island.ZenteNixConfig

class ZenteNixResultHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ActivityResult
                // Only RESULT_OK stores the permission pref. A cancel or any other code just
                // disables the option and leaves the pref as it was.
                if (result.resultCode == Activity.RESULT_OK) {
                    AppPrefs.putPref("key_companion_device_service_permission_is_open", true)
                    viewModel.setCancelCompanionEnabled(true)
                } else {
                    viewModel.setCancelCompanionEnabled(false)
                }
            }

            1 -> {
                val open = value as Boolean
                viewModel.isOpen.value = open
                AppPrefs.putPref("key_dynamic_island_notification_is_open", open)
                ZenteNixConfig.loadZenteNixSettings()
            }

            else -> viewModel.setCancelCompanionEnabled(value as Boolean)
        }
    }
}
