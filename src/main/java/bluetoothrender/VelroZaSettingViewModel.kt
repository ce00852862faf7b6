package bluetoothrender

import android.content.Context
import android.graphics.Bitmap
import app.bluetooth.ui2.BluetoothWidgetRenderer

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
}
