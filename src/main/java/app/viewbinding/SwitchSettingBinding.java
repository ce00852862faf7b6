/*
 * Holds a single-switch setting page under a root ConstraintLayout that getRoot returns. The page
 * has a SwitchView, a description text, a toolbar, a FrameLayout and an inner ConstraintLayout.
 * The constructor only stores its arguments.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.switchbutton.SwitchView;

public final class SwitchSettingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView descText;

    @NonNull
    public final SwitchView switchView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * root and contentLayout are both ConstraintLayouts and come first and second. Swapping them
     * compiles, and getRoot would then return the inner layout.
     */
    public SwitchSettingBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final FrameLayout frameContainer,
            @NonNull final SwitchView switchView,
            @NonNull final Toolbar toolbar,
            @NonNull final TextView descText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
