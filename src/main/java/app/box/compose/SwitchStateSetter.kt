/*
 * Captures a Boolean and a kind number, and when invoked casts the given target to the type its
 * kind expects before applying the Boolean to it. It always returns Unit, which fits the (Any?) ->
 * Any? shape. Because kind is fixed per instance, each setter handles only one target type, either
 * a switch view or a RemoteViews.
 */
package app.box.compose

import android.widget.RemoteViews
import app.widget11.SystemInfoWidgetProvider
import io.belvinor.android.box.view.BoxSwitchView

/**
 * Applies one Boolean to a target chosen by kind: kinds 0 and 1 check a BoxSwitchView, every other
 * kind toggles a pair's visibility on a RemoteViews (the provider's four pair toggles, first to fourth in
 * its companion's order: Bluetooth, Location, MobileData, Wifi).
 */
internal class SwitchStateSetter(
    private val value: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {

    constructor(provider: SystemInfoWidgetProvider, value: Boolean, kind: Int) : this(value, kind)

    override fun invoke(view: Any?): Any? {
        // Kind picks both the cast and the setter. For example, kind 12 goes to the Bluetooth
        // pair, while kind 29 or -1 falls to else and the Location pair.
        when (kind) {
            // A null or mismatched target throws at the cast rather than being skipped.
            0 -> (view as BoxSwitchView).setChecked(value)
            1 -> (view as BoxSwitchView).setChecked(value)
            // Kinds 2 to 28 map to the four setters in no contiguous order: 2 and 4 are Wifi, and
            // 6 to 11 are MobileData. Check this table instead of assuming ranges.
            2 -> SystemInfoWidgetProvider.setWifiViewVisibility(view as RemoteViews, value)
            3 -> SystemInfoWidgetProvider.setLocationViewVisibility(view as RemoteViews, value)
            4 -> SystemInfoWidgetProvider.setWifiViewVisibility(view as RemoteViews, value)
            5 -> SystemInfoWidgetProvider.setLocationViewVisibility(view as RemoteViews, value)
            6 -> SystemInfoWidgetProvider.setMobileDataViewVisibility(view as RemoteViews, value)
            7 -> SystemInfoWidgetProvider.setMobileDataViewVisibility(view as RemoteViews, value)
            8 -> SystemInfoWidgetProvider.setMobileDataViewVisibility(view as RemoteViews, value)
            9 -> SystemInfoWidgetProvider.setMobileDataViewVisibility(view as RemoteViews, value)
            10 -> SystemInfoWidgetProvider.setMobileDataViewVisibility(view as RemoteViews, value)
            11 -> SystemInfoWidgetProvider.setMobileDataViewVisibility(view as RemoteViews, value)
            // Kind 12 breaks the MobileData run; 13 returns to MobileData.
            12 -> SystemInfoWidgetProvider.setBluetoothViewVisibility(view as RemoteViews, value)
            13 -> SystemInfoWidgetProvider.setMobileDataViewVisibility(view as RemoteViews, value)
            14 -> SystemInfoWidgetProvider.setWifiViewVisibility(view as RemoteViews, value)
            15 -> SystemInfoWidgetProvider.setBluetoothViewVisibility(view as RemoteViews, value)
            16 -> SystemInfoWidgetProvider.setWifiViewVisibility(view as RemoteViews, value)
            17 -> SystemInfoWidgetProvider.setWifiViewVisibility(view as RemoteViews, value)
            18 -> SystemInfoWidgetProvider.setWifiViewVisibility(view as RemoteViews, value)
            19 -> SystemInfoWidgetProvider.setWifiViewVisibility(view as RemoteViews, value)
            20 -> SystemInfoWidgetProvider.setBluetoothViewVisibility(view as RemoteViews, value)
            21 -> SystemInfoWidgetProvider.setBluetoothViewVisibility(view as RemoteViews, value)
            22 -> SystemInfoWidgetProvider.setBluetoothViewVisibility(view as RemoteViews, value)
            23 -> SystemInfoWidgetProvider.setBluetoothViewVisibility(view as RemoteViews, value)
            24 -> SystemInfoWidgetProvider.setBluetoothViewVisibility(view as RemoteViews, value)
            // Kinds 25 to 28 and the else branch all reach the Location setter, so any kind above
            // 28 or below 0 also drives Location.
            25 -> SystemInfoWidgetProvider.setLocationViewVisibility(view as RemoteViews, value)
            26 -> SystemInfoWidgetProvider.setLocationViewVisibility(view as RemoteViews, value)
            27 -> SystemInfoWidgetProvider.setLocationViewVisibility(view as RemoteViews, value)
            28 -> SystemInfoWidgetProvider.setLocationViewVisibility(view as RemoteViews, value)
            else -> SystemInfoWidgetProvider.setLocationViewVisibility(view as RemoteViews, value)
        }
        // The view argument is not returned, so callers never get the target back.
        return Unit
    }
}
