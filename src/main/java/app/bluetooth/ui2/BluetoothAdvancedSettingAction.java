/*
 * Zero-argument callback bound to a BluetoothAdvancedSettingActivity whose behaviour is chosen by
 * caseIndex: 0 creates a LocationPermission for that activity, and any other value finishes the
 * activity.
 */
package app.bluetooth.ui2;

import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BluetoothAdvancedSettingAction implements Function0 {
    public final int caseIndex;
    public final BluetoothAdvancedSettingActivity activity;

    public BluetoothAdvancedSettingAction(BluetoothAdvancedSettingActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        BluetoothAdvancedSettingActivity bluetoothAdvancedSettingActivity = this.activity;
        switch (i) {
            case 0:
                {
                    return new LocationPermission(bluetoothAdvancedSettingActivity);
                }
            // BluetoothAdvancedSettingContent builds this with index 1, so its close callback
            // lands here and returns Unit.
            default:
                bluetoothAdvancedSettingActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
