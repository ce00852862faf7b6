/*
 * Zero-argument callback on a BluetoothWidgetViewModel chosen by caseIndex: 0 writes
 * widget-related preferences, and any other value enables the view model.
 */
package app.bluetooth.ui2;

import app.explore3.AppPrefs;

import app.bluetooth.popup.BluetoothWidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BluetoothWidgetSettingsAction implements Function0 {
    public final int caseIndex;
    public final BluetoothWidgetViewModel viewModel;

    public BluetoothWidgetSettingsAction(BluetoothWidgetViewModel bluetoothWidgetViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = bluetoothWidgetViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        BluetoothWidgetViewModel bluetoothWidgetViewModel = this.viewModel;
        switch (i) {
            case 0:
                AppPrefs.setBluetoothConnected(false);
                // -1 is stored as the battery level alongside the disconnected flag; the style
                // saved next is the view model's current widgetStyle, which must hold a Number.
                AppPrefs.putPref("key_bluetooth_battery_level", -1);
                AppPrefs.putPref("key_bluetooth_widget_style", ((Number) bluetoothWidgetViewModel.widgetStyle.getValue()).intValue());
                // Case 0 returns null, not Unit.
                return null;
            case 1:
                bluetoothWidgetViewModel.setEnabled(true);
                return Unit.INSTANCE;
            default:
                bluetoothWidgetViewModel.setEnabled(true);
                return Unit.INSTANCE;
        }
    }
}
