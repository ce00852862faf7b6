/*
 * Binds two images, the first of which is itself the root returned by getRoot; since an ImageView
 * has no children, the second image is held alongside it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    public final ImageView rootView;
    public final ImageView firstImage;

    public ImagePairBinding(ImageView codePositionIconContainer, ImageView iconBinding) {
        this.rootView = codePositionIconContainer;
        this.firstImage = iconBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
