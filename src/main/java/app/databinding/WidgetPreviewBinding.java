package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.iwdael.loading.LoadingView;
import io.belvinor.android.box.R;
import io.belvinor.android.box.view.InterceptFrameLayout;

/** View binding of widget_preview: a widget preview, drawn as an image or as the widget itself, with its loading state and name. */
public final class WidgetPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final InterceptFrameLayout layWidget;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TextView textOne;

    public WidgetPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView ivImage, @NonNull InterceptFrameLayout layWidget, @NonNull LoadingView loadingView, @NonNull TextView textOne) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivImage = ivImage;
        this.layWidget = layWidget;
        this.loadingView = loadingView;
        this.textOne = textOne;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetPreviewBinding bind(@NonNull View root) {
        int id = 0;
        id = R.id.frame_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(root, id);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.lay_widget;
        InterceptFrameLayout layWidget = ViewBindings.findChildViewById(root, id);
        if (layWidget == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.loading_view;
        LoadingView loadingView = ViewBindings.findChildViewById(root, id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.text_one;
        TextView textOne = ViewBindings.findChildViewById(root, id);
        if (textOne == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new WidgetPreviewBinding((FrameLayout) root, frameLayout, ivImage, layWidget, loadingView, textOne);
    }
}
