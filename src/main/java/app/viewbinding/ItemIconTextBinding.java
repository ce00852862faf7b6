/*
 * Keeps the root, an image and a title text of an item layout as final fields; getRoot returns the
 * root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemIconTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;

    /**
     * The first image argument becomes iconView, and the fifth argument, the second TextView,
     * becomes titleView.
     */
    public ItemIconTextBinding(ConstraintLayout heightContainerId, ImageView codecName, ImageView widthContainerId, TextView widthText, TextView heightText, TextView widthThirdText) {
        this.rootLayout = heightContainerId;
        this.iconView = codecName;
        this.titleView = heightText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
