/*
 * Keeps only a ConstraintLayout root and one image from a header layout; getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;

    /**
     * iconView takes the fourth argument, the third of the three ImageViews.
     */
    public SingleImageBinding(ConstraintLayout nfcStatusTitle, ImageView nfcStatusInfo, ImageView svipIcon, ImageView proning, TextView nfcStatusIcon) {
        this.rootLayout = nfcStatusTitle;
        this.iconView = proning;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
