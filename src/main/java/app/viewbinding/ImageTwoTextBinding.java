/*
 * Holds a ConstraintLayout root with one image and two texts in final fields set in argument
 * order, and getRoot returns the root. Views arrive already found, so a null argument is stored as
 * is and only fails when it is used.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ImageTwoTextBinding(ConstraintLayout lightView, ImageView darkView, TextView loginChannelLabel, TextView proningInfo) {
        this.rootLayout = lightView;
        this.iconView = darkView;
        this.titleView = loginChannelLabel;
        this.subtitleView = proningInfo;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
