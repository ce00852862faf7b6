/*
 * Wraps a layout whose whole content is a single ComposeView. inflate builds the view from
 * layout_compose and returns a binding in which root and secondaryComposeView refer to the same
 * object.
 */
package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    @NonNull
    public final ComposeView secondaryComposeView;

    public ComposeBinding(
            @NonNull final ComposeView root,
            @NonNull final ComposeView composeView
    ) {
        this.root = root;
        this.secondaryComposeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ComposeBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view. The view is added on the next line only when requested, and that step requires
        // a non-null parent.
        final View root = inflater.inflate(R.layout.layout_compose, parent, false);
        if (attachToParent) parent.addView(root);
        if (root == null) throw new NullPointerException("rootView");
        final ComposeView composeView = (ComposeView) root;
        return new ComposeBinding(composeView, composeView);
    }
}
