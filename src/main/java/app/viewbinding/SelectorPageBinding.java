/*
 * Collects the views of a selector page under a ConstraintLayout. The page has an EasySelector, a
 * RecyclerView, a NestedScrollView, a ComposeView, an image in its own FrameLayout, two more
 * FrameLayout containers, a toolbar and five texts. The constructor only stores the fifteen
 * references it gets, and getRoot returns the ConstraintLayout that a host attaches.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.easyselector.EasySelector;

public final class SelectorPageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A custom selector widget. The binding keeps only the reference, and nothing here configures
     * it.
     */
    @NonNull
    public final EasySelector easySelector;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView actionText;

    /**
     * imageView comes before imageContainer. The three FrameLayout parameters (imageContainer,
     * contentContainer, bottomContainer) share a type, as do the five closing TextViews, so a call
     * that swaps any two of them still compiles.
     */
    public SelectorPageBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final RecyclerView recyclerView,
            @NonNull final ImageView imageView,
            @NonNull final FrameLayout imageContainer,
            @NonNull final ComposeView composeView,
            @NonNull final FrameLayout contentContainer,
            @NonNull final FrameLayout bottomContainer,
            @NonNull final NestedScrollView scrollView,
            @NonNull final EasySelector easySelector,
            @NonNull final Toolbar toolbar,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final TextView actionText,
            @NonNull final TextView countText,
            @NonNull final TextView hintText
    ) {
        // root is stored first and is the only view getRoot exposes; every other view is reachable
        // only as a field.
        this.root = root;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.composeView = composeView;
        this.contentContainer = contentContainer;
        this.bottomContainer = bottomContainer;
        this.scrollView = scrollView;
        this.easySelector = easySelector;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.countText = countText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
