/*
 * Draws the small Bluetooth battery widget from stored preferences, the phone's battery level and
 * the battery temperature. It needs no loaded data (Unit). onRenderData, onRenderDefault and
 * renderRequest all call render, which paints one bitmap into widget_image and sets a click to
 * BluetoothWidgetActivity.
 */
package io.belvinor.android.box.widget.bluetooth

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.RemoteViews
import app.sentry.AppContextHolder
import bluetoothrender.VelroZaSettingViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.explore3.AppPrefs
import app.explore3.WidgetConstants
import app.widget9.BaseWidget

class CommonBluetooth2x2Widget(context: Context) : BaseWidget<Unit>(
    context = context,
    provider = Common2x2WidgetProvider::class,
    layoutId = 2131558453,
    widgetType = "bluetooth"
) {

    /**
     * Unit because render reads every input straight from AppPrefs and the system, with nothing to
     * query first.
     */
    override val cachedData: Unit = Unit

    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "bluetooth"
    }

    override suspend fun onRenderData(views: RemoteViews, data: Unit, appWidgetId: Int) {
        render(views, appWidgetId)
    }

    /**
     * Absent keys fall back to disconnected, style 0 and Bluetooth battery level -1, and these are
     * passed to the renderer unchanged.
     */
    fun render(views: RemoteViews, appWidgetId: Int){
        val prefs = AppPrefs.prefs

        // 检查蓝牙设备是否已连接
        val connectedState = AppPrefs.getPref(
            false,
            "key_is_bluetooth_device_connected"
        )

        // 获取蓝牙小部件的样式
        val style = AppPrefs.getPref(
            0,
            "key_bluetooth_widget_style"
        )

        // 获取蓝牙电池电量
        val batteryLevel = AppPrefs.getPref(
            -1,
            "key_bluetooth_battery_level"
        )

        val context = this.context

        // The renderer's 4th argument is the phone battery level its card prints.
        val phoneBatteryLevel = WidgetConstants.getBatteryLevel()

        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast only returns
        // its last intent; nothing stays registered. The temperature extra is in tenths of a
        // degree Celsius.
        val appContext = AppContextHolder.getContext()
        val batteryTemperature =
            appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(
                "temperature",
                0
            )


        // A null intent gives 0.
        val Temperature = batteryTemperature ?: 0


        // The temperature is converted to whole degrees by truncation, e.g. 312 → 31.2f → 31.
        val bitmap = VelroZaSettingViewModel.createBatteryBitmap(context, style,connectedState,phoneBatteryLevel,(Temperature/10f).toInt(),batteryLevel)

        views.setImageViewBitmap(R.id.widget_image, bitmap)

        views.setClickAction(
            R.id.widget_image,
            BluetoothWidgetActivity::class.java,
            appWidgetId,
            appWidgetId = appWidgetId
        )

    }

    /**
     * Same output as the data path, since preferences supply every value.
     */
    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        render(views, appWidgetId)

    }

    override suspend fun onRequest(requestAppWidgetId: Int?) {
    }

    /**
     * Draws directly into the given views, without going through the base class's suspend hooks.
     */
    fun renderRequest(remoteViews: RemoteViews, appWidgetId: Int) {
        render(remoteViews, appWidgetId)
    }
}
