/*
 * Holds the four views of a header card, a ConstraintLayout root with two images and a label, as
 * final fields filled once by the constructor in argument order; getRoot hands back the root
 * layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView labelView;

    public CardHeaderBinding(ConstraintLayout nfcStatusImage, ImageView errorDesc, ImageView typeText, TextView proningStepIcon) {
        this.rootLayout = nfcStatusImage;
        this.iconView = errorDesc;
        this.badgeView = typeText;
        this.labelView = proningStepIcon;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
