package bluetoothrender

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.BatteryManager
import app.bluetooth.ui2.BluetoothWidgetRenderer
import app.common2.DimenUtils

/**
 * The 2x2 bluetooth widget's picture (reading: CommonBluetooth2x2Widget hands it the widget style,
 * the connected flag, the phone battery level, the battery temperature in degrees and the headset
 * battery level; BluetoothWidgetRenderer draws that card).
 */
object VelroZaSettingViewModel {
    @JvmStatic
    fun createBatteryBitmap(
        context: Context,
        style: Int,
        connected: Boolean,
        batteryLevel: Int,
        temperature: Int,
        headsetBatteryLevel: Int
    ): Bitmap = BluetoothWidgetRenderer.renderWidget(context, style, connected, batteryLevel, temperature, headsetBatteryLevel)

    /**
     * A style's picture in the widget page's style list (BluetoothWidgetContent): the same card
     * with the phone battery at [batteryLevel] % and the battery's current temperature (as the
     * widget reads it, in tenths of a degree), without a headset reading, scaled to
     * [iconWidth] x [iconHeight] dp.
     */
    @JvmStatic
    fun renderIcon(
        context: Context,
        style: Int,
        connected: Boolean,
        batteryLevel: Int,
        iconWidth: Int,
        iconHeight: Int
    ): Bitmap {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val temperature = (battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10
        // -1: no headset battery known, the card shows its fallback text.
        val card = createBatteryBitmap(context, style, connected, batteryLevel, temperature, -1)
        return Bitmap.createScaledBitmap(
            card,
            DimenUtils.dipIntToPxInt(context, iconWidth),
            DimenUtils.dipIntToPxInt(context, iconHeight),
            true
        )
    }
}
