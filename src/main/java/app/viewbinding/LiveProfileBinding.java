package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

/**
 * The life-statistics block of the live view (profile_view in layout_7f0d01d6): the lines
 * LiveAgeUpdater fills with the years, months, weeks, days, hours and minutes lived.
 */
public final class LiveProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView divider;

    private LiveProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView footer,
            @NonNull TextView header, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView divider) {
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.live_profile_years;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.live_profile_months;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.live_profile_weeks;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.live_profile_days;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.live_profile_hours;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.live_profile_minutes;
            TextView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            return new LiveProfileBinding((LinearLayout) rootView, content, footer, header, title, subtitle, divider);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
