package io.belvinor.android.box.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of layout_widget_moon: the 2x2 moon face with its date text. */
public final class LayoutWidgetMoonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView dateView;

    public LayoutWidgetMoonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateView) {
        this.rootView = rootView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetMoonBinding bind(@NonNull View root) {
        int id = R.id.date_view;
        TextView dateView = ViewBindings.findChildViewById(root, id);
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new LayoutWidgetMoonBinding((ConstraintLayout) root, dateView);
    }
}
