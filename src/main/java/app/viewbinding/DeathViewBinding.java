package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.birth.clock.DeathClock;

/**
 * Binding of the death side of the birth page (layout death_view), as DeathView and app/ui/flip read it:
 * the remaining-time figures come as a SharedToolbarBinding (first to fourth view), the death clock at the
 * bottom as a CameraBinding (variant 0: root and content view are the DeathClock).
 */
public final class DeathViewBinding implements ViewBinding {
    public final FrameLayout rootFrame;
    public final TextView titleView;
    public final TextView nameView;
    public final LinearLayout headerLayout;
    public final SharedToolbarBinding ageView;
    public final TextView refusedButton;
    public final TextView chooseDateButton;
    public final TextView selAgeButton;
    public final TextView liveButton;
    public final LinearLayout infoLayout;
    public final TextView clockView;
    public final TextView iconView;
    public final TextView profileView;
    public final TextView resultText;
    public final FrameLayout resultView;
    public final CameraBinding footerPanel;

    private DeathViewBinding(FrameLayout rootFrame, TextView titleView, TextView nameView, LinearLayout headerLayout,
            SharedToolbarBinding ageView, TextView refusedButton, TextView chooseDateButton, TextView selAgeButton,
            TextView liveButton, LinearLayout infoLayout, TextView clockView, TextView iconView, TextView profileView,
            TextView resultText, FrameLayout resultView, CameraBinding footerPanel) {
        this.rootFrame = rootFrame;
        this.titleView = titleView;
        this.nameView = nameView;
        this.headerLayout = headerLayout;
        this.ageView = ageView;
        this.refusedButton = refusedButton;
        this.chooseDateButton = chooseDateButton;
        this.selAgeButton = selAgeButton;
        this.liveButton = liveButton;
        this.infoLayout = infoLayout;
        this.clockView = clockView;
        this.iconView = iconView;
        this.profileView = profileView;
        this.resultText = resultText;
        this.resultView = resultView;
        this.footerPanel = footerPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    /** Inflates the layout; with attachToParent the root is added to parent. */
    @NonNull
    public static DeathViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.death_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeathViewBinding bind(@NonNull View root) {
        LinearLayout ages = required(root, R.id.age_view);
        SharedToolbarBinding ageView = new SharedToolbarBinding(ages, required(root, R.id.age_first),
                required(root, R.id.age_second), required(root, R.id.age_third), required(root, R.id.age_fourth), 1);
        DeathClock clock = required(root, R.id.footer_panel);
        return new DeathViewBinding((FrameLayout) root, required(root, R.id.title_view), required(root, R.id.name_view),
                required(root, R.id.header_layout), ageView, required(root, R.id.refused_button),
                required(root, R.id.choose_date_button), required(root, R.id.sel_age_button),
                required(root, R.id.live_button), required(root, R.id.info_layout), required(root, R.id.clock_view),
                required(root, R.id.icon_view), required(root, R.id.profile_view), required(root, R.id.result_text),
                required(root, R.id.result_view), new CameraBinding(clock, clock, 0));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
