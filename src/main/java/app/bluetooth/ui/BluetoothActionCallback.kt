/*
 * Runs one of four UI actions chosen by the integer action code when invoked with no arguments.
 * Code 0 requests a permission through the host and then marks Bluetooth enabled on the view
 * model. Code 1 shows a confirm dialog. Code 2 resumes device events, starts the widget service
 * and refreshes. Any other code shows an ad dialog whose callback is a new instance with code 0,
 * so that path leads into the permission branch.
 */
package app.bluetooth.ui

import android.content.Context
import analytics.events.ActionHandler
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.explore3.DialogFactory
import app.utils.DimenUtils
import app.widget.WidgetUtils
import app.widget11.DeviceEventReceiver
import app.page.AdLogMessageSupplier
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.R

class BluetoothActionCallback(
    private val context: Context,
    private val viewModel: BluetoothHeadsetViewModel,
    private val action: Int
) : () -> kotlin.Unit {
    override operator fun invoke() {
        when (action) {
            0 -> {
                // When getHost yields null, the permission request is skipped, but
                // setBluetoothEnabled(true) below still runs.
                DimenUtils.getHost((context))?.let {
                    DimenUtils.requestPermission(
                        "enable_bluetooth_headset_alert_window",
                        it,
                        ActionHandler(1)
                    )
                }
                viewModel.setBluetoothEnabled(true)
                return
            }

            1 -> {
                DialogFactory.showConfirmDialog(
                    context,
                    context.getString(R.string.bluetooth_connecting_msg),
                    context.getString(R.string.cancel_string),
                    null,
                    null,
                    BaseWidget(viewModel, 0),
                    null,
                    6124
                )
                return
            }

            2 -> {
                // The order is fixed: the paused flag is cleared, then the service starts, then
                // the view model refreshes.
                DeviceEventReceiver.paused = false
                WidgetUtils.startWidgetService(context)
                viewModel.refresh()
                return
            }

            else -> {
                // The callback passed in here is this class built with action 0.
                DialogHelper.showWidgetAddSubmitAdDialog(
                    context,
                    "bluetooth_headset",
                    "",
                    null,
                    BluetoothActionCallback(context, viewModel, 0),
                    AdLogMessageSupplier(4)
                )
            }

        }
    }
}
