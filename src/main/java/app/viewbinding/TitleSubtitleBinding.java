/*
 * Holds a ConstraintLayout root with an image, a title and a subtitle as final fields assigned in
 * argument order. getRoot returns the root, and the binding does no lookup or checking of its own.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public TitleSubtitleBinding(ConstraintLayout cardVieweralah, ImageView imageVieweralah, TextView textVieweralah, TextView bindphoneTypeGroup) {
        this.rootLayout = cardVieweralah;
        this.iconView = imageVieweralah;
        this.titleView = textVieweralah;
        this.subtitleView = bindphoneTypeGroup;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
