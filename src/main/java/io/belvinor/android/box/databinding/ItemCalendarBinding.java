package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.calendar.CalendarView;

/** View binding of item_calendar: the calendar 2x2 face of cell style 1 (date line and month grid). */
public final class ItemCalendarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final CalendarView calendarView;

    public ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull CalendarView calendarView) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_calendar, null, false));
    }

    @NonNull
    public static ItemCalendarBinding bind(@NonNull View root) {
        int id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(root, id);
        if (tvDate != null) {
            id = R.id.calendar_view;
            CalendarView calendarView = ViewBindings.findChildViewById(root, id);
            if (calendarView != null) {
                return new ItemCalendarBinding((LinearLayout) root, tvDate, calendarView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
