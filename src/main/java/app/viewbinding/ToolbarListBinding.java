/*
 * Holds a simple list page: a toolbar, a RecyclerView and a FrameLayout content container under a
 * ConstraintLayout root. The constructor stores the four references as given, and getRoot returns
 * the root, which a host attaches or sets as content.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * No adapter or layout manager is set here, and the list shows no items until both are
     * supplied.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final FrameLayout contentContainer,
            @NonNull final RecyclerView recyclerView,
            @NonNull final Toolbar toolbar
    ) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
