/*
 * Dismisses the HeadsetPopupReceiver's window when the listener reports closing while the stored
 * device name is empty. Position changes are ignored.
 */
package app.widget11;

import android.content.Context;

import app.upload.PositionChangeCallback;

public final class HeadsetNameListener implements PositionChangeCallback {
    public final String deviceName;
    public final HeadsetPopupReceiver state;
    public final Context context;

    public HeadsetNameListener(String bluetoothDeviceName, HeadsetPopupReceiver headsetPopupReceiver, Context context) {
        this.deviceName = bluetoothDeviceName;
        this.state = headsetPopupReceiver;
        this.context = context;
    }

    @Override
    public final void onPositionChanged(int position) {
    }

    @Override
    public final void onOpenChanged(boolean open) {
        // A non-empty name keeps the window up after closing, and opening never dismisses it.
        if (!open && this.deviceName.length() == 0) {
            this.state.dismissWindow(this.context);
        }
    }
}
