/*
 * Holds a FrameLayout root, two plain View children, an image and a label in final fields set in
 * argument order. The two children are typed only as View, so callers get View methods unless they
 * cast; getRoot returns the frame.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FramedMediaBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final View firstDivider;
    public final View secondDivider;
    public final ImageView imageView;
    public final TextView labelView;

    public FramedMediaBinding(FrameLayout largeErrorTag, View largeTypeLabel, View largeDownloadBtn, ImageView largeUndownloadIndex, TextView cbState) {
        this.rootLayout = largeErrorTag;
        this.firstDivider = largeTypeLabel;
        this.secondDivider = largeDownloadBtn;
        this.imageView = largeUndownloadIndex;
        this.labelView = cbState;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
