/*
 * Holds two ComposeView references, root and secondaryComposeView, and getRoot returns root. The
 * constructor stores both as given, and unlike ComposeBinding nothing here makes them the same
 * view.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class DualComposeBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    @NonNull
    public final ComposeView secondaryComposeView;

    public DualComposeBinding(
            @NonNull final ComposeView root,
            @NonNull final ComposeView secondaryComposeView
    ) {
        this.root = root;
        this.secondaryComposeView = secondaryComposeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
