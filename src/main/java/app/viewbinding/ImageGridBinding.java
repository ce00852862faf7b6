/*
 * Holds the views of a grid layout rooted at a FrameLayout: five ImageViews and one LinearLayout
 * list container. Callers read each view by field instead of finding it by id. The constructor
 * stores its arguments as given, and getRoot returns the FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final ImageView imageThree;

    /**
     * listContainer is the second parameter, between imageOne and imageTwo, so the image arguments
     * are not contiguous and callers must keep this exact order.
     */
    public ImageGridBinding(
            @NonNull final FrameLayout root,
            @NonNull final ImageView imageOne,
            @NonNull final LinearLayout listContainer,
            @NonNull final ImageView imageTwo,
            @NonNull final ImageView imageThree,
            @NonNull final ImageView imageFour,
            @NonNull final ImageView imageFive
    ) {
        this.root = root;
        this.imageOne = imageOne;
        this.listContainer = listContainer;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
