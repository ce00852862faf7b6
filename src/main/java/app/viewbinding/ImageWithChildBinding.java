package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout holding an image and a child view (its own class stands nowhere, so it is kept as a View).
 */
public final class ImageWithChildBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final View childView;

    /**
     * The child is stored with its own type, so callers need no cast.
     */
    public ImageWithChildBinding(ConstraintLayout lightTypeGroup, ImageView lightDesc, View lightTitle) {
        this.rootLayout = lightTypeGroup;
        this.iconView = lightDesc;
        this.childView = lightTitle;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
