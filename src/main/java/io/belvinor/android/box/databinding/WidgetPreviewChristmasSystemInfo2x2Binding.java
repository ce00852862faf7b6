package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/**
 * View binding of widget_preview_christmas_system_info_2x2: the Christmas 2x2 system info card
 * (ChristmasSystem2x2InfoWidget draws it into the widget bitmap): day, date, weekday, the mobile
 * data and wifi rows, the battery percent and its progress bar.
 */
public final class WidgetPreviewChristmasSystemInfo2x2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDateWithYear;
    @NonNull
    public final TextView tvDayOfWeek;
    @NonNull
    public final TextView tvMobileData;
    @NonNull
    public final ImageView ivMobileData;
    @NonNull
    public final TextView tvWifi;
    @NonNull
    public final ImageView ivWifi;
    @NonNull
    public final TextView tvBatteryPercent;
    @NonNull
    public final View batteryProgress;

    private WidgetPreviewChristmasSystemInfo2x2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay,
            @NonNull TextView tvDateWithYear, @NonNull TextView tvDayOfWeek, @NonNull TextView tvMobileData,
            @NonNull ImageView ivMobileData, @NonNull TextView tvWifi, @NonNull ImageView ivWifi,
            @NonNull TextView tvBatteryPercent, @NonNull View batteryProgress) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvDateWithYear = tvDateWithYear;
        this.tvDayOfWeek = tvDayOfWeek;
        this.tvMobileData = tvMobileData;
        this.ivMobileData = ivMobileData;
        this.tvWifi = tvWifi;
        this.ivWifi = ivWifi;
        this.tvBatteryPercent = tvBatteryPercent;
        this.batteryProgress = batteryProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPreviewChristmasSystemInfo2x2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_preview_christmas_system_info_2x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetPreviewChristmasSystemInfo2x2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) break missingId;
            id = R.id.tv_date_with_year;
            TextView tvDateWithYear = ViewBindings.findChildViewById(rootView, id);
            if (tvDateWithYear == null) break missingId;
            id = R.id.tv_day_of_week;
            TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek == null) break missingId;
            id = R.id.tv_mobile_data;
            TextView tvMobileData = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileData == null) break missingId;
            id = R.id.iv_mobile_data;
            ImageView ivMobileData = ViewBindings.findChildViewById(rootView, id);
            if (ivMobileData == null) break missingId;
            id = R.id.tv_wifi;
            TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi == null) break missingId;
            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) break missingId;
            id = R.id.tv_battery_percent;
            TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryPercent == null) break missingId;
            id = R.id.battery_progress;
            View batteryProgress = ViewBindings.findChildViewById(rootView, id);
            if (batteryProgress == null) break missingId;
            return new WidgetPreviewChristmasSystemInfo2x2Binding((ConstraintLayout) rootView, tvDay, tvDateWithYear,
                    tvDayOfWeek, tvMobileData, ivMobileData, tvWifi, ivWifi, tvBatteryPercent, batteryProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
