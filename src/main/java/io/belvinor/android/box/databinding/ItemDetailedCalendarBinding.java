package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.calendar.SolarTermsView;

/**
 * View binding of item_detailed_calendar: the calendar 2x2 face of cell style 0 (lunar year, month
 * and day lines, the solar term, the moon-phase image in its tinted frame).
 */
public final class ItemDetailedCalendarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvNongliYear;
    @NonNull
    public final TextView tvNongliMonth;
    @NonNull
    public final TextView tvNongliDay;
    @NonNull
    public final SolarTermsView solartermLabel;
    @NonNull
    public final FrameLayout flLocat;
    @NonNull
    public final ImageView btnLocat;

    public ItemDetailedCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNongliYear,
            @NonNull TextView tvNongliMonth, @NonNull TextView tvNongliDay, @NonNull SolarTermsView solartermLabel,
            @NonNull FrameLayout flLocat, @NonNull ImageView btnLocat) {
        this.rootView = rootView;
        this.tvNongliYear = tvNongliYear;
        this.tvNongliMonth = tvNongliMonth;
        this.tvNongliDay = tvNongliDay;
        this.solartermLabel = solartermLabel;
        this.flLocat = flLocat;
        this.btnLocat = btnLocat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailedCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detailed_calendar, null, false));
    }

    @NonNull
    public static ItemDetailedCalendarBinding bind(@NonNull View root) {
        int id = R.id.tv_nongli_year;
        TextView tvNongliYear = ViewBindings.findChildViewById(root, id);
        if (tvNongliYear != null) {
            id = R.id.tv_nongli_month;
            TextView tvNongliMonth = ViewBindings.findChildViewById(root, id);
            if (tvNongliMonth != null) {
                id = R.id.tv_nongli_day;
                TextView tvNongliDay = ViewBindings.findChildViewById(root, id);
                if (tvNongliDay != null) {
                    id = R.id.solarterm_label;
                    SolarTermsView solartermLabel = ViewBindings.findChildViewById(root, id);
                    if (solartermLabel != null) {
                        id = R.id.fl_locat;
                        FrameLayout flLocat = ViewBindings.findChildViewById(root, id);
                        if (flLocat != null) {
                            id = R.id.btn_locat;
                            ImageView btnLocat = ViewBindings.findChildViewById(root, id);
                            if (btnLocat != null) {
                                return new ItemDetailedCalendarBinding((LinearLayout) root, tvNongliYear, tvNongliMonth,
                                        tvNongliDay, solartermLabel, flLocat, btnLocat);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
