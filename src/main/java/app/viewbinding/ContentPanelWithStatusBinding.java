/*
 * Has the same shape as the content panel binding: a ConstraintLayout root, two images, a
 * FrameLayout and two texts, stored as final fields in argument order. Nothing is looked up or
 * checked here, so whoever builds it must pass views already found in the inflated layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentPanelWithStatusBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final FrameLayout frameLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public ContentPanelWithStatusBinding(ConstraintLayout codePositionImage, ImageView codePositionLabel, ImageView codePositionHint, FrameLayout largeHintLabel, TextView largeErrorText, TextView codePositionImage1) {
        this.rootLayout = codePositionImage;
        this.iconView = codePositionLabel;
        this.badgeView = codePositionHint;
        this.frameLayout = largeHintLabel;
        this.titleView = largeErrorText;
        this.subtitleView = codePositionImage1;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
