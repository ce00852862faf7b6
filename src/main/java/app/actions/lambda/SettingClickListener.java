/*
 * Copies a settings switch's opened state into shared settings on click. Action 0 writes switchA
 * into GlobalStateFlags.pendingRefreshFlag; any other code writes switchB into the AppSettings
 * admob debug setting.
 */
package app.actions.lambda;

import android.view.View;

import app.rallanex.AppSettings;
import app.debug.GlobalStateFlags;
import app.viewbinding.SettingsBinding2;

public final class SettingClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsBinding2 host;

    public SettingClickListener(SettingsBinding2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        SettingsBinding2 binding = this.host;
        switch (action) {
            case 0:
                boolean isChecked = binding.switchA.isOpened();
                GlobalStateFlags.pendingRefreshFlag = isChecked;
                return;
            default:
                AppSettings.INSTANCE.getAdmobDebug().set(binding.switchB.isOpened());
                return;
        }

    }
}
