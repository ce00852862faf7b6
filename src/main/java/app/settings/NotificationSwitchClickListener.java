/*
 * Handles clicks on two switches of the advanced settings page, and kind picks which one. Kind 0
 * saves the foreground-notification preference from switchVibrate and starts, or stops and
 * restarts, the widget service. It first checks notification permission and, if that is missing,
 * flips the switch back. Any other kind copies switchNotify's state into the hide-background
 * setting and the exclude-from-recents flag.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.domain.MiuiWidgetService;

import app.widget.WidgetUtils;

import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding;

import app.rallanex.AppSettings;

import app.widget.action.ForegroundNotifier;

import app.explore3.AppPrefs;
import app.explore3.AppUtilsKt;

import app.viewability.ToastUtils;

public final class NotificationSwitchClickListener implements View.OnClickListener {
    /**
     * Passing the fragment first gives kind 0; the two constructors differ only in argument order.
     */
    public NotificationSwitchClickListener(AdvancedSettingsFragment advancedSettingsFragment, FragmentAdvancedSettingBinding settingsBinding) {
        this.kind = 0;
        this.fragment = advancedSettingsFragment;
        this.settingItem = settingsBinding;
    }

    /**
     * Passing the binding first gives kind 1, which takes the default branch.
     */
    public NotificationSwitchClickListener(FragmentAdvancedSettingBinding settingsBinding, AdvancedSettingsFragment advancedSettingsFragment) {
        this.kind = 1;
        this.settingItem = settingsBinding;
        this.fragment = advancedSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdvancedSettingsFragment settingsFragment = this.fragment;
                // Without notification permission a toast is shown, the switch is set to the
                // opposite of its current state, and the preference is left unchanged.
                if (!AppUtilsKt.areNotificationsEnabled2(settingsFragment.getRootContext())) {
                    ToastUtils.show(settingsFragment.getString(R.string.hint_need_notify_permission));
                    FragmentAdvancedSettingBinding pageBinding = this.settingItem;
                    pageBinding.switchVibrate.setOpened(!pageBinding.switchVibrate.isOpened());
                    return;
                }
                // The preference is written before either service branch runs, so it holds the
                // switch state in both cases.
                AppPrefs.putPref("key_app_foreground_notification", this.settingItem.switchVibrate.isOpened());
                // When the switch is on, the service is only started. When it is off, the flag is
                // set, both services are stopped, and then the widget service is started again.
                if (this.settingItem.switchVibrate.isOpened()) {
                    WidgetUtils.startWidgetService(settingsFragment.getRootContext());
                    return;
                } else {
                    ForegroundNotifier.foregroundEnabled = true;
                    WidgetUtils.stopWidgetService(settingsFragment.getRootContext());
                    settingsFragment.getRootContext().stopService(new Intent(settingsFragment.getRootContext(), MiuiWidgetService.class));
                    WidgetUtils.startWidgetService(settingsFragment.getRootContext());
                    return;
                }
            default:
                AdvancedSettingsFragment hostFragment = this.fragment;
                FragmentAdvancedSettingBinding rowBinding = this.settingItem;
                // Both the stored setting and the recents flag take the same switch state, so they
                // stay in step after each click.
                AppSettings.INSTANCE.getAppHideBackground().setValue(rowBinding.switchNotify.isOpened());
                AppUtilsKt.setExcludeFromRecents(hostFragment.getRootContext(), rowBinding.switchNotify.isOpened());
                return;
        }
    }

    public final int kind;
    public final AdvancedSettingsFragment fragment;
    public final FragmentAdvancedSettingBinding settingItem;
}
