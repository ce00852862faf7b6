package io.belvinor.android.box.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of layout_widget_moon_4x2: the 4x2 moon face with its date text and divider. */
public final class LayoutWidgetMoon4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final View divider;

    public LayoutWidgetMoon4x2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView dateView, @NonNull View divider) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetMoon4x2Binding bind(@NonNull View root) {
        int id = R.id.date_view;
        TextView dateView = ViewBindings.findChildViewById(root, id);
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new LayoutWidgetMoon4x2Binding((ConstraintLayout) root, dateView, divider);
    }
}
