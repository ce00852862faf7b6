package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/**
 * View binding of layout_7f0d01ab: the Christmas 4x2 system info card (ChristmasSystem4x2InfoWidget
 * draws it into the widget bitmap): day, date, weekday, the network/wifi/bluetooth icons, battery
 * text and bar, the chip icon and name, the device name and the memory bar and text.
 */
public final class SystemInfoChristmasWidgetContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView tvDayOfWeek;
    @NonNull
    public final ImageView networkIcon;
    @NonNull
    public final ImageView wifiIcon;
    @NonNull
    public final ImageView bluetoothIcon;
    @NonNull
    public final TextView batteryText;
    @NonNull
    public final View batteryProgress;
    @NonNull
    public final ImageView chipIcon;
    @NonNull
    public final TextView chipManufacturer;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView memoryText;

    private SystemInfoChristmasWidgetContainerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayText, @NonNull TextView dateText, @NonNull TextView tvDayOfWeek, @NonNull ImageView networkIcon, @NonNull ImageView wifiIcon, @NonNull ImageView bluetoothIcon, @NonNull TextView batteryText, @NonNull View batteryProgress, @NonNull ImageView chipIcon, @NonNull TextView chipManufacturer, @NonNull TextView deviceName, @NonNull ProgressBar progressBar, @NonNull TextView memoryText) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.dateText = dateText;
        this.tvDayOfWeek = tvDayOfWeek;
        this.networkIcon = networkIcon;
        this.wifiIcon = wifiIcon;
        this.bluetoothIcon = bluetoothIcon;
        this.batteryText = batteryText;
        this.batteryProgress = batteryProgress;
        this.chipIcon = chipIcon;
        this.chipManufacturer = chipManufacturer;
        this.deviceName = deviceName;
        this.progressBar = progressBar;
        this.memoryText = memoryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemInfoChristmasWidgetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_7f0d01ab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemInfoChristmasWidgetContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.day_text;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) break missingId;
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) break missingId;
            id = R.id.tv_day_of_week;
            TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek == null) break missingId;
            id = R.id.network_icon;
            ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
            if (networkIcon == null) break missingId;
            id = R.id.wifi_icon;
            ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wifiIcon == null) break missingId;
            id = R.id.bluetooth_icon;
            ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothIcon == null) break missingId;
            id = R.id.battery_text;
            TextView batteryText = ViewBindings.findChildViewById(rootView, id);
            if (batteryText == null) break missingId;
            id = R.id.battery_progress;
            View batteryProgress = ViewBindings.findChildViewById(rootView, id);
            if (batteryProgress == null) break missingId;
            id = R.id.chip_icon;
            ImageView chipIcon = ViewBindings.findChildViewById(rootView, id);
            if (chipIcon == null) break missingId;
            id = R.id.chip_manufacturer;
            TextView chipManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (chipManufacturer == null) break missingId;
            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) break missingId;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.memory_text;
            TextView memoryText = ViewBindings.findChildViewById(rootView, id);
            if (memoryText == null) break missingId;
            return new SystemInfoChristmasWidgetContainerBinding((ConstraintLayout) rootView, dayText, dateText, tvDayOfWeek, networkIcon, wifiIcon, bluetoothIcon, batteryText, batteryProgress, chipIcon, chipManufacturer, deviceName, progressBar, memoryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
