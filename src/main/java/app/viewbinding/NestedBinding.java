/*
 * Combines a ConstraintLayout root with two SearchBarBinding objects for two panels inside it, so
 * page code reaches each panel's own views through firstPanel and secondPanel. getRoot returns
 * only the outer layout, not either panel's root.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NestedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SearchBarBinding firstPanel;

    @NonNull
    public final SearchBarBinding secondPanel;

    public NestedBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SearchBarBinding firstPanel,
            @NonNull final SearchBarBinding secondPanel
    ) {
        this.root = root;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
