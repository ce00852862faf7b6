/*
 * Keeps references to a page made of a top ConstraintLayout, a toolbar, one GifImageView and six
 * ImageViews, so page code can reach each view by field. The constructor stores each argument as
 * given without lookup or checks, and getRoot returns the ConstraintLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public final class GifBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final GifImageView gifImage;

    /**
     * Parameters run gifImage, then images one to six, then toolbar, which is not the field order.
     * All six images share a type, so a caller that swaps two of them compiles without error.
     */
    public GifBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final GifImageView gifImage,
            @NonNull final ImageView imageOne,
            @NonNull final ImageView imageTwo,
            @NonNull final ImageView imageThree,
            @NonNull final ImageView imageFour,
            @NonNull final ImageView imageFive,
            @NonNull final ImageView imageSix,
            @NonNull final Toolbar toolbar
    ) {
        this.root = root;
        this.gifImage = gifImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
