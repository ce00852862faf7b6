/*
 * Holds a FrameLayout root, a plain View and an image in final fields filled in argument order by
 * the constructor; getRoot returns the frame so the binding can stand in for its layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final View divider;
    public final ImageView imageView;

    public FrameImageBinding(FrameLayout bookDeleteTag, View bookStatusTag, ImageView busyTagIcon) {
        this.rootLayout = bookDeleteTag;
        this.divider = bookStatusTag;
        this.imageView = busyTagIcon;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
