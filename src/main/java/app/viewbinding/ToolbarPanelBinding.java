/*
 * Keeps a ConstraintLayout root, two images and one status text from a panel layout; getRoot
 * returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarPanelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView statusView;

    /**
     * iconView and badgeView take the third and fourth arguments, the second and third ImageViews,
     * and statusView takes the sixth argument, the second TextView.
     */
    public ToolbarPanelBinding(ConstraintLayout codePositionIcon, ImageView codePositionHint, ImageView codePositionIcon1, ImageView codePositionLabel, TextView cbState, TextView codePositionLabel1, TextView codePositionHint1) {
        this.rootLayout = codePositionIcon;
        this.iconView = codePositionIcon1;
        this.badgeView = codePositionLabel;
        this.statusView = codePositionLabel1;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
