package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of list_item_widget_style: a style preview image inside its rounded frame. */
public final class ListItemWidgetStyleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivImage;

    public ListItemWidgetStyleBinding(@NonNull FrameLayout rootView, @NonNull View divider, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemWidgetStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_widget_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemWidgetStyleBinding bind(@NonNull View root) {
        int id = 0;
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(root, id);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new ListItemWidgetStyleBinding((FrameLayout) root, divider, ivImage);
    }
}
