/*
 * Receives CompanionDeviceManager association callbacks. A found device gets a long permission-tip
 * toast and the system chooser, started through the activity-result launcher. A failure turns the
 * companion cancel option off in the view model.
 */
package app.zentenix

import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.IntentSender
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.bluetooth.popup.ZenteNixViewModel as NotificationSettingsViewModel
import io.belvinor.android.box.R

class CompanionDeviceCallback(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val viewModel: NotificationSettingsViewModel,
) : CompanionDeviceManager.Callback() {
    /**
     * Called once a device matches; the chooser can only be started through the launcher, whose
     * result reaches ZenteNixResultHandler kind 0 where this is wired.
     */
    override fun onDeviceFound(chooserLauncher: IntentSender) {
        // The launcher accepts only an IntentSenderRequest, so the chooser IntentSender is wrapped
        // before launching.
        val request = IntentSenderRequest.Builder(chooserLauncher).setFlags(
            123, 0
        ).build()
        Toast.makeText(
            context,
            context.getString(R.string.dynamic_island_grant_cancel_companion_permission_tip),
            Toast.LENGTH_LONG
        ).show()
        launcher.launch(request)
    }

    /**
     * The error message is not read, so any failure leaves the option disabled.
     */
    override fun onFailure(errorMessage: CharSequence?) {
        viewModel.setCancelCompanionEnabled(false)
    }
}
