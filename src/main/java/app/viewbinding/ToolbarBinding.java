package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.belvinor.android.box.R;

/**
 * getRoot() always returns the ConstraintLayout given as rootView. There is no variant switch.
 */
public final class ToolbarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final FrameLayout contentContainer;
    public final ConstraintLayout root;
    public final Toolbar toolbar;

    public ToolbarBinding(ConstraintLayout rootView, AppBarLayout appBar, FrameLayout contentContainer, Toolbar toolbar, TextView toolbarTitle) {
        this.root = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    /** Binds the toolbar page layout whose root is rootView (ids appBar, container, toolbar). */
    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.appBar), rootView.findViewById(R.id.container), rootView.findViewById(R.id.toolbar), null);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
