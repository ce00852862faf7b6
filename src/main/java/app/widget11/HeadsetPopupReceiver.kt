package app.widget11

import analytics.actions.TrackingAction
import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.explore3.startTargetActivity
import app.util2.ResourceHelper
import app.widget.lifecycle.ServiceLifecycleHandler
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import tracking.EventTracker

/**
 * The Bluetooth-headset popup, run by the widget service: it follows the headset broadcasts
 * (connected, battery, volume, dismiss, screen off), keeps the headset the popup is for and the
 * battery and volume that arrive before the popup is up, and closes the popup.
 */
class HeadsetPopupReceiver : ServiceLifecycleHandler {

    companion object {
        private const val ACTION_CONNECTED = "io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_CONNECTED"
        private const val ACTION_NEW_DEVICE = "io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_NEW_DEVICE_CONNECTED"
        private const val ACTION_BATTERY = "io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_BATTERY_CHANGED"
        private const val ACTION_DISMISS = "io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_DISMISS"
        private const val ACTION_VOLUME = "android.media.VOLUME_CHANGED_ACTION"

        /**
         * Simple class name of the activity that plays the popup while it is shown, else null.
         * That activity closes by sending the dismiss broadcast (BaseActivity).
         */
        @JvmStatic
        var playerClassName: String? = null

        @JvmStatic
        fun reportViewDetailClick(id: String) {
            ResourceHelper.log(null) { "popup_window_click detail $id" }
            EventTracker.track("popup_window_click", null, TrackingAction("查看详情", 5))
        }

        /** The headset the popup is showing, or null when none is connected. */
        @JvmStatic
        fun getCurrentBluetooth(receiver: HeadsetPopupReceiver): Bluetooth? = receiver.currentBluetooth
    }

    /** Work started for the popup; its jobs are cancelled when the service goes. */
    @JvmField
    val scope = MainScope()

    /** Battery level received while no popup is up, shown once it is. */
    @JvmField
    var pendingBattery: Int? = null

    @JvmField
    var pendingVolume: Int? = null

    /** The popup's view while it is added to the window manager. */
    @JvmField
    var popupLayout: View? = null

    private var currentBluetooth: Bluetooth? = null

    /** The headset the popup is showing, or null when none is connected (the pairing confirm reads it). */
    val bluetooth: Bluetooth?
        get() = currentBluetooth

    override fun attachService(service: Service) {
    }

    override fun detachService(service: Service) {
        dismissWindow(service)
        scope.coroutineContext.cancelChildren()
    }

    override fun enable(): Boolean = true

    override fun handleIntent(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_CONNECTED, ACTION_NEW_DEVICE -> {
                val address = intent.getStringExtra("bl_hs_address") ?: return
                currentBluetooth = Bluetooth(address, deviceName(context, address))
                // The popup closes by itself after ten seconds.
                DelayedRefresher(this, context).refresh()
            }
            ACTION_BATTERY -> {
                pendingBattery = intent.getIntExtra("android.bluetooth.device.extra.BATTERY_LEVEL", -1)
                ResourceHelper.log(null, BluetoothHeadsetLogSupplier(this, 0))
            }
            ACTION_VOLUME -> {
                pendingVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)
                ResourceHelper.log(null, BluetoothHeadsetLogSupplier(this, 1))
            }
            ACTION_DISMISS, Intent.ACTION_SCREEN_OFF -> dismissWindow(context)
        }
    }

    @SuppressLint("MissingPermission")
    private fun deviceName(context: Context, address: String): String = runCatching {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        manager.adapter.getRemoteDevice(address).name
    }.getOrNull() ?: ""

    /** Removes the popup, if one is up, and forgets the headset and pending values. */
    fun dismissWindow(context: Context) {
        popupLayout?.let { view ->
            runCatching {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
            }
        }
        popupLayout = null
        playerClassName = null
        currentBluetooth = null
        pendingBattery = null
        pendingVolume = null
    }

    /** Closes the popup and opens the home screen on its Bluetooth tab for this headset. */
    fun openBluetoothPage(context: Context, id: String) {
        dismissWindow(context)
        startTargetActivity(
            context,
            AgreementActivity::class,
            bundleOf("home_main_tab_type" to "home_main_tab_type_bluetooth", "bl_hs_address" to id),
        )
    }
}
